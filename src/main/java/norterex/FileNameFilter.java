/*
 * A search field that filters file entries by a case-insensitive substring of their name, with a
 * callback on each edit.
 */
package norterex;

import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.jetbrains.annotations.Nullable;

public final class FileNameFilter
{
  private final Text text;
  private final Function<FileEntry, FilePath> pathFn;

  public FileNameFilter(Composite parent, SharedContext context, Function<FileEntry, FilePath> pathFn, Runnable onChange)
  {
    this.pathFn = pathFn;
    text = new Text(parent, SWT.SEARCH | SWT.ICON_CANCEL);
    text.setMessage("Filter file names");
    text.addListener(SWT.Modify, e -> onChange.run());
  }

  public Control getControl()
  {
    return text;
  }

  @Nullable
  public Predicate<FileEntry> getPredicate()
  {
    String filter = text.getText().trim().toLowerCase(Locale.ROOT);
    // Null when the trimmed text is empty, meaning no filtering. Only the last segment is tested:
    // " read" matches "docs/README.md", "doc" doesn't.
    return filter.isEmpty() ? null : entry -> pathFn.apply(entry).getName().toLowerCase(Locale.ROOT).contains(filter);
  }

  public void attachTo(Control control)
  {
    control.addListener(SWT.KeyDown, e -> {
      // Only characters above space, except DEL and without Ctrl or Alt, move to the field, so
      // shortcuts and navigation keys stay with the control.
      if (e.character > ' ' && e.character != SWT.DEL && (e.stateMask & (SWT.CTRL | SWT.ALT)) == 0)
      {
        text.setFocus();
        text.insert(String.valueOf(e.character));
      }
    });
  }
}
