/*
 * Puts a GridLayout on a composite in its constructor, then places controls one cell at a time,
 * writing indent and alignment into each cell's GridData. The column count changes on every add,
 * so horizontal() must be called before the first add for the controls to share one row.
 */
package norterex;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public final class GridHelper
{
  private final GridLayout layout = new GridLayout(0, false);
  private boolean horizontal;

  public GridHelper(Composite composite)
  {
    composite.setLayout(layout);
  }

  public void zeroMargins()
  {
    layout.marginWidth = layout.marginHeight = 0;
  }

  public void zeroSpacing()
  {
    layout.horizontalSpacing = layout.verticalSpacing = 0;
  }

  public void horizontal()
  {
    horizontal = true;
  }

  public GridData newCell()
  {
    return new GridData();
  }

  // The control fills its cell and takes the width left over.
  public void add(Control control, GridData cell, int indent)
  {
    cell.grabExcessHorizontalSpace = true;
    add(control, cell, indent, Align.FILL, Align.FILL);
  }

  public void add(Control control, GridData cell, int indent, Align horizontalAlign, Align verticalAlign)
  {
    cell.horizontalIndent = indent;
    cell.horizontalAlignment = horizontalAlign.swt;
    cell.verticalAlignment = verticalAlign.swt;
    control.setLayoutData(cell);
    // In horizontal mode each add appends a column, so three adds give three columns in one row.
    // Otherwise the count stays at least 1 and controls stack one per row.
    layout.numColumns = horizontal ? layout.numColumns + 1 : Math.max(1, layout.numColumns);
  }
}
