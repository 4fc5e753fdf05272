package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Label;

// The title above a file table; clicking it activates the table.
public final class TableTitle
{
  private final DualFileTreePanel panel;
  private final String title;
  private final FileTable table;
  private final FileArea area;

  public TableTitle(DualFileTreePanel panel, String title, FileTable table, FileArea area)
  {
    this.panel = panel;
    this.title = title;
    this.table = table;
    this.area = area;
  }

  public void install()
  {
    Label label = new Label(table.getControl().getParent(), SWT.NONE);
    label.setText(title);
    label.moveAbove(table.getControl());
    label.addListener(SWT.MouseDown, e -> table.setFocus());
  }
}
