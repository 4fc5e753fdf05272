/*
 * A label showing a status message's text. createControl must run before setMessage, which clears
 * the label when the message is null.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.jetbrains.annotations.Nullable;

public final class StatusLine
{
  private Label label;

  public Control createControl(Composite parent)
  {
    label = new Label(parent, SWT.NONE);
    return label;
  }

  public void setMessage(@Nullable StatusMessage message)
  {
    label.setText(message != null ? message.text() : "");
  }
}
