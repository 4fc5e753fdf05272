/*
 * Owns a composite in the parent and lays it out as a header built through a GridHelper. The
 * content follows in a row spanning all the header columns.
 */
package norterex;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public final class PanelHost
{
  private final Composite composite;

  public PanelHost(Composite parent)
  {
    composite = new Composite(parent, SWT.NONE);
  }

  public Composite getComposite()
  {
    return composite;
  }

  public void arrange(Consumer<GridHelper> header, Control content)
  {
    header.accept(new GridHelper(composite));
    // numColumns is read after the header callback, so three header controls in horizontal mode
    // make the content span three columns. The cast relies on the GridHelper having set a
    // GridLayout.
    content.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, ((GridLayout) composite.getLayout()).numColumns, 1));
  }
}
