/*
 * Checks the folder tree: selecting a folder narrows the working-tree table to paths under it, and
 * folder states and marks come from the file entries below them.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StdFilesPanelTest
{
  @Test
  void selectingAFolderRestrictsTheFiles(@TempDir Path dir) throws Exception
  {
    Main main = Fixture.open(Fixture.repository(dir));
    Tree tree = (Tree) main.directories.getControl();
    TreeItem root = tree.getItem(0);
    // The root's second child is expected to be src.
    TreeItem src = root.getItem(1);
    assertEquals(new FilePath("src"), ((DirectoryEntry) src.getData()).getPath());
    tree.setSelection(src);
    // Tree.setSelection sends no Selection event, so it is sent by hand for the file list to
    // follow.
    tree.notifyListeners(SWT.Selection, new Event());
    assertEquals(List.of("src/main/A.java", "src/main/B.java", "src/main/New.java"), Fixture.names(Fixture.tables(main.files.getControl()).get(0)));
    tree.setSelection(root);
    tree.notifyListeners(SWT.Selection, new Event());
    // Selecting the root again brings back six rows.
    assertEquals(6, Fixture.tables(main.files.getControl()).get(0).getItemCount());
  }

  @Test
  void directoryStateAndMarks()
  {
    // No window is needed; the state is built from two entries.
    Map<FilePath, DirectoryEntry> directories = new RepositoryState(List.of(
        new FileEntry(new FilePath("a/b/x"), FileKind.FILE, EntryState.UNCHANGED, FileStatus.MODIFIED, null, null, LfsInfo.NONE, TreeState.none, new File("x")),
        new FileEntry(new FilePath("c/y"), FileKind.FILE, EntryState.UNCHANGED, FileStatus.UNTRACKED, null, null, LfsInfo.NONE, TreeState.none, new File("y"))),
        new StatusMessage("")).getDirectoryMap();
    // The modified file under a/b makes a MODIFIED, while the untracked file leaves c UNCHANGED.
    assertEquals(EntryState.MODIFIED, directories.get(new FilePath("a")).getState());
    assertEquals(EntryState.UNCHANGED, directories.get(new FilePath("c")).getState());

    MarkStore marks = new MarkStore();
    marks.add(new FilePath("a"), new Mark("review"));
    // The two marks differ only in text, and only a's mark is highlighted.
    marks.add(new FilePath("c"), new Mark(""));
    Column column = PathColumn.nameColumn(ItemMode.wt, 1, new FileListSource(FilePath.ROOT, marks, new DisplaySettings(true)));
    StatusIconCell a = (StatusIconCell) column.createIcon(directories.get(new FilePath("a")));
    StatusIconCell c = (StatusIconCell) column.createIcon(directories.get(new FilePath("c")));
    assertTrue(a.marked && a.highlighted);
    assertTrue(c.marked && !c.highlighted);
    // Marks are not inherited: a/b under the marked a is not marked.
    assertFalse(((StatusIconCell) column.createIcon(directories.get(new FilePath("a/b")))).marked);
    // The icon follows the folder state.
    assertEquals(DirectoryIcons.MODIFIED, a.icon);
  }
}
