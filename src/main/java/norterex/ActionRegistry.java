/*
 * Inserts push items into a shared menu, keeping them sorted by an order number stored as each
 * item's data; selecting any of them runs the one activation callback.
 */
package norterex;

import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public final class ActionRegistry
{
  private final Menu menu;
  private final Runnable activation;

  public ActionRegistry(Menu menu, Runnable activation)
  {
    this.menu = menu;
    this.activation = activation;
  }

  // The item is enabled only while the state is true, checked each time the menu shows.
  public void register(String id, int order, BooleanSupplier enabledState)
  {
    int index = 0;
    for (MenuItem item : menu.getItems())
    {
      // Counts items whose order is not above the new one, so the new item lands after equal
      // orders; e.g. orders 10, 20, 20, 30 and a new 20 give index 3. Every item already in the
      // menu must carry an Integer.
      index += (Integer) item.getData() <= order ? 1 : 0;
    }
    MenuItem item = new MenuItem(menu, SWT.PUSH, index);
    item.setData(order);
    // Turns a camel-case id into a label: "showLog" becomes "Show Log".
    item.setText(Character.toUpperCase(id.charAt(0)) + id.substring(1).replaceAll("([A-Z])", " $1"));
    item.addListener(SWT.Selection, e -> activation.run());
    item.setEnabled(enabledState.getAsBoolean());
    menu.addListener(SWT.Show, e -> item.setEnabled(enabledState.getAsBoolean()));
  }
}
