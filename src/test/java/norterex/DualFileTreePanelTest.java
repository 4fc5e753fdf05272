/*
 * Drives the file panel of an opened window through its widgets and checks what its working-tree
 * and index tables list for each combo option and filter text, using the fixture repository.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DualFileTreePanelTest
{
  /**
   * Relies on the panel's child order: combo first, filter text second; table 0 is the working
   * tree and 1 the index.
   */
  private static List<String> choose(Main main, int option, String filter, int table)
  {
    Composite panel = (Composite) main.files.getControl();
    ((Combo) panel.getChildren()[0]).select(option);
    // Combo.select sends no Selection event, so the listener is notified by hand for the option to
    // take effect.
    panel.getChildren()[0].notifyListeners(SWT.Selection, new Event());
    ((Text) panel.getChildren()[1]).setText(filter);
    return Fixture.names(Fixture.tables(panel).get(table));
  }

  @Test
  void listsStagedEntriesAndStagedRenamesOnlyWithAll(@TempDir Path dir) throws Exception
  {
    Main main = Fixture.open(Fixture.repository(dir));
    assertEquals(List.of("docs/new.txt", "docs/old.txt", "docs/readme.md", "src/main/A.java", "src/main/B.java", "src/main/New.java"), choose(main, 1, "", 0));
    // Option 1 keeps the rename target new.txt out of the index table; option 2 adds it.
    assertEquals(List.of("docs/old.txt", "docs/readme.md"), choose(main, 1, "", 1));
    assertEquals(List.of("docs/new.txt", "docs/old.txt", "docs/readme.md"), choose(main, 2, "", 1));
  }

  @Test
  void filterKeepsMatchesThatTheOptionsHide(@TempDir Path dir) throws Exception
  {
    Main main = Fixture.open(Fixture.repository(dir));
    assertEquals(List.of("docs/new.txt", "docs/old.txt", "docs/readme.md", "src/main/A.java", "src/main/New.java"), choose(main, 0, "", 0));
    // A filter brings back B.java although option 0 hides it, and matching ignores case: b.JA
    // finds B.java.
    assertEquals(List.of("src/main/B.java"), choose(main, 0, "b.JA", 0));
    assertEquals(List.of(), choose(main, 0, "nothing", 0));
    var message = DualFileTreePanel.class.getDeclaredField("statusMessage");
    message.setAccessible(true);
    assertEquals("No locally changed files match the file name filter", message.get(main.files));
  }

  @Test
  void switchesTablesAndNavigatesNeighbours(@TempDir Path dir) throws Exception
  {
    Main main = Fixture.open(Fixture.repository(dir));
    List<Table> tables = Fixture.tables(main.files.getControl());
    // Show-all is on right after opening and refreshIfChanged turns it off.
    assertTrue(main.files.createState().isShowAll());
    main.files.refreshIfChanged();
    assertFalse(main.files.createState().isShowAll());
    assertEquals("docs/old.txt", ((FileEntry) main.files.createState().getEntries().get(0)).getPath().toPathString());
    assertEquals(0, tables.get(0).getSelectionCount());

    tables.get(1).forceFocus();
    Fixture.dispatch();
    // The Tab traversal from the focused index table turns show-all back on.
    Event tab = new Event();
    tab.detail = SWT.TRAVERSE_TAB_NEXT;
    tables.get(1).notifyListeners(SWT.Traverse, tab);
    assertTrue(main.files.createState().isShowAll());
    assertEquals(0, tables.get(1).getSelectionCount());
    // Repeated getNeighbor(-1) calls differ, so each call moves a position; stepping back past
    // new.txt gives null.
    assertEquals("docs/old.txt", main.files.getNeighbor(1).getPath().toPathString());
    assertEquals("docs/new.txt", main.files.getNeighbor(-1).getPath().toPathString());
    assertNull(main.files.getNeighbor(-1));
  }
}
