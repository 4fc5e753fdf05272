/*
 * A pane builds its SWT control under the given parent composite.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface ViewPane
{
  Control createControl(Composite parent);
}
