/*
 * Creates the context menu that a table or tree attaches to itself.
 */
package norterex;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

public interface ContextMenuProvider
{
  Menu createMenu(Control control);
}
