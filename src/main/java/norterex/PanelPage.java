/*
 * Creates pages inside a SwitchPanel; the private constructor leaves create as the only way. Each
 * page is a margin-free GridLayout composite that fills its cell. The content and the control are
 * the same composite.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public final class PanelPage
{
  private final Composite page;

  private PanelPage(Composite page)
  {
    this.page = page;
  }

  public static PanelPage create(SwitchPanel parent)
  {
    Composite page = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.marginWidth = layout.marginHeight = 0;
    page.setLayout(layout);
    // SwitchPanel.setPlaceholder casts each child's layout data to GridData, so every page must
    // carry one.
    page.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    return new PanelPage(page);
  }

  public Composite getContent()
  {
    return page;
  }

  public Control getControl()
  {
    return page;
  }
}
