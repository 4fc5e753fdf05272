/*
 * Builds a margin-free column with a content area that takes all the space. Once add is called, a
 * status line sits below the content, and clicking it runs the activation callback. wrap returns
 * the root for embedding and can move the status line above the content.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public final class SplitLayout
{
  private final Composite root;
  private final Composite contentArea;
  private final Runnable activation;
  private Control status;

  public SplitLayout(Composite parent, Runnable activation)
  {
    this.activation = activation;
    root = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    // Zero vertical spacing keeps the status line flush with the content.
    layout.marginWidth = layout.marginHeight = layout.verticalSpacing = 0;
    root.setLayout(layout);
    contentArea = new Composite(root, SWT.NONE);
    contentArea.setLayout(new FillLayout());
    contentArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
  }

  public StatusLine add(StatusLine line)
  {
    status = line.createControl(root);
    status.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    status.addListener(SWT.MouseDown, e -> activation.run());
    return line;
  }

  public Composite getContentArea()
  {
    return contentArea;
  }

  public Control wrap(Control content, boolean statusFirst)
  {
    if (statusFirst && status != null)
    {
      // Moving the status before its sibling changes the child order, which GridLayout follows, so
      // the status row comes first.
      status.moveAbove(contentArea);
    }
    return root;
  }

  public void dispose()
  {
    // Disposing the root also disposes the content area and the status line, which are its
    // children.
    root.dispose();
  }
}
