/*
 * Makes a file table a drag source for file transfers. A drag starts only when something is
 * selected. The data is the absolute path of each selected entry's location on disk.
 */
package norterex;

import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;

public final class TableDragSupport
{
  public static void install(FileTable table, int operations, DragMode mode)
  {
    DragSource source = new DragSource(table.getControl(), operations);
    source.setTransfer(new Transfer[]{FileTransfer.getInstance()});
    source.addDragListener(new DragSourceAdapter()
    {
      @Override
      public void dragStart(DragSourceEvent event)
      {
        event.doit = !table.getSelectedItems().isEmpty();
      }

      @Override
      public void dragSetData(DragSourceEvent event)
      {
        // Each selected item is cast to FileEntry, so the table must hold only file entries.
        event.data = table.getSelectedItems().stream().map(entry -> ((FileEntry) entry).getLocation().getAbsolutePath()).toArray(String[]::new);
      }
    });
  }
}
