/*
 * Builds a tool view from panes the subclass supplies: createControl stacks their controls in a
 * one-column grid, then lets the subclass register menu actions whose selection focuses the first
 * pane. setFocus reads the pane controls that createControl fills, so it must not run before
 * createControl.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractToolView
{
  private final ViewContext context;
  private Control[] paneControls;

  protected AbstractToolView(ViewContext context)
  {
    this.context = context;
  }

  protected abstract ViewPane[] createPanes();

  protected abstract void registerActions(ActionRegistry actionRegistry);

  public Control createControl(Composite parent)
  {
    Composite composite = new Composite(parent, SWT.NONE);
    composite.setLayout(new GridLayout());
    ViewPane[] panes = createPanes();
    paneControls = new Control[panes.length];
    for (int i = 0; i < panes.length; i++)
    {
      paneControls[i] = panes[i].createControl(composite);
      // Every pane fills its width, but only panes after the first take extra height; the first
      // keeps its preferred height.
      paneControls[i].setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, i > 0));
    }
    registerActions(new ActionRegistry(context.menu(), this::setFocus));
    return composite;
  }

  public void setFocus()
  {
    paneControls[0].setFocus();
  }
}
