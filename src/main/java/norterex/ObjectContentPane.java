/*
 * Shows a text description of the object a search found. Each change of the holder queues the new
 * value in pendingRequests and schedules showPending on the UI thread. showPending shows only the
 * newest queued request and clears the queue, so a burst of changes ends in one update showing the
 * latest result.
 */
package norterex;

import java.io.IOException;
import java.util.List;

import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public final class ObjectContentPane implements ViewPane
{
  private final ObjectSource source;
  private final List pendingRequests;
  private final ValueHolder holder;
  private Text text;

  public ObjectContentPane(ObjectSource source, List pendingRequests, ValueHolder holder)
  {
    this.source = source;
    this.pendingRequests = pendingRequests;
    this.holder = holder;
  }

  @Override
  public Control createControl(Composite parent)
  {
    text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
    holder.addListener(() -> {
      pendingRequests.add(holder.getValue());
      text.getDisplay().asyncExec(this::showPending);
    });
    return text;
  }

  private void showPending()
  {
    // Runs scheduled after an earlier one has emptied the queue return at once, as they do once
    // the text is disposed.
    if (pendingRequests.isEmpty() || text.isDisposed())
    {
      return;
    }
    // A null second element means nothing was resolved, and the text then names the query instead.
    Pair<String, ObjectLoader> request = (Pair<String, ObjectLoader>) pendingRequests.get(pendingRequests.size() - 1);
    pendingRequests.clear();
    try
    {
      text.setText(request.second == null ? "No object found for \"" + request.first + "\"" : source.describe(request.second));
    }
    catch (IOException e)
    {
      text.setText(e.toString());
    }
  }
}
