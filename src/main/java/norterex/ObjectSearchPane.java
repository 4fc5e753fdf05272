/*
 * A search field that resolves the entered id or revision when the user presses Enter. It
 * publishes the query together with an object loader, or null, into the holder.
 */
package norterex;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public final class ObjectSearchPane implements ViewPane
{
  private final FindObjectView view;
  private final ValueHolder holder;

  public ObjectSearchPane(FindObjectView view, ValueHolder holder)
  {
    this.view = view;
    this.holder = holder;
  }

  @Override
  public Control createControl(Composite parent)
  {
    Text text = new Text(parent, SWT.SEARCH | SWT.ICON_SEARCH);
    text.setMessage("Object id or revision, e.g. HEAD~1");
    // DefaultSelection fires on Enter, and the query is trimmed so surrounding spaces do not break
    // resolution.
    text.addListener(SWT.DefaultSelection, e -> search(text.getText().trim()));
    return text;
  }

  private void search(String query)
  {
    Repository repository = view.repository.getRepository();
    ObjectId id = view.history.resolve(repository, query);
    ObjectLoader loader = null;
    try
    {
      // resolve returns null for unknown or malformed input. An object that exists but cannot be
      // opened is reported the same way, as a null loader.
      loader = id != null ? repository.open(id) : null;
    }
    catch (IOException e)
    {
      // Shown as no object found.
    }
    // A new pair is set on every search, even a repeated one, so the listeners always run.
    holder.setValue(new Pair<>(query, loader));
  }
}
