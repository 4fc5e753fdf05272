/*
 * Turns Tab, or Shift+Tab when reverse is set, into toggleView on the panel instead of moving
 * focus.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;

public final class TableKeyListener implements TraverseListener
{
  private final DualFileTreePanel panel;
  private final boolean reverse;

  public TableKeyListener(DualFileTreePanel panel, boolean reverse)
  {
    this.panel = panel;
    this.reverse = reverse;
  }

  @Override
  public void keyTraversed(TraverseEvent event)
  {
    if (event.detail == (reverse ? SWT.TRAVERSE_TAB_PREVIOUS : SWT.TRAVERSE_TAB_NEXT))
    {
      // Setting doit to false stops SWT's own focus traversal.
      event.doit = false;
      panel.toggleView();
    }
  }
}
