/*
 * Offers a read-only combo that picks which files the lists show and tells the change listeners on
 * every pick. The picked index drives split, which sets entries without a status aside under the
 * locally-changed choice, and the visibility filter, which drops ignored files unless the last
 * choice is picked. It also owns a folder model rooted at the repository root.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public final class FileListOptions
{
  private static final String[] CHOICES = {"Locally changed files", "All files", "All files, including ignored"};

  private final List<Runnable> changeListeners = new ArrayList<>();
  private final List<Consumer<Theme>> themeListeners = new ArrayList<>();
  private final FileListSource directoryModel;
  /**
   * Index into CHOICES; starts at 1, "All files".
   */
  private int choice = 1;

  public FileListOptions(DisplaySettings settings)
  {
    directoryModel = new FileListSource(FilePath.ROOT, new MarkStore(), settings);
  }

  public Control createControl(Composite parent)
  {
    Combo combo = new Combo(parent, SWT.READ_ONLY);
    combo.setItems(CHOICES);
    combo.select(choice);
    combo.addListener(SWT.Selection, e -> {
      choice = combo.getSelectionIndex();
      changeListeners.forEach(Runnable::run);
    });
    return combo;
  }

  public void addChangeListener(Runnable listener)
  {
    changeListeners.add(listener);
  }

  public void addThemeListener(Consumer<Theme> listener)
  {
    themeListeners.add(listener);
  }

  public boolean isLocallyChangedOnly()
  {
    return choice == 0;
  }

  public boolean isIncludeAll()
  {
    return choice == 2;
  }

  // Puts the entries that the options show into result and the others into hidden.
  public void split(List<FileEntry> entries, List result, List hidden)
  {
    for (FileEntry entry : entries)
    {
      (!isLocallyChangedOnly() || entry.getStatus() != null ? result : hidden).add(entry);
    }
  }

  public FileVisibilityFilter getFileFilter()
  {
    // choice is read on each test, so the filter follows later picks without being fetched again.
    return entry -> isIncludeAll() || entry.getStatus() != FileStatus.IGNORED;
  }

  public FileListSource getDirectoryModel()
  {
    return directoryModel;
  }
}
