/*
 * Puts a label with the title just above a table in the table's parent. Clicking the label focuses
 * the table. install needs the table's control to exist already.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Label;

public final class TableTitle
{
  private final String title;
  private final FileTable table;

  public TableTitle(DualFileTreePanel panel, String title, FileTable table, FileArea area)
  {
    this.title = title;
    this.table = table;
  }

  public void install()
  {
    Label label = new Label(table.getControl().getParent(), SWT.NONE);
    label.setText(title);
    label.moveAbove(table.getControl());
    label.addListener(SWT.MouseDown, e -> table.setFocus());
  }
}
