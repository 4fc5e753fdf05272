/*
 * Test setup shared by the panel tests: builds a small repository with JGit, opens it in a real
 * SWT shell, and reads widget contents back. Actions whose effects arrive as queued events need a
 * dispatch call before checking.
 */
package norterex;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

final class Fixture
{
  // Committed files in two folders; then A.java modified, readme.md staged, New.java untracked,
  // old.txt renamed to new.txt and staged.
  static Repository repository(Path dir) throws Exception
  {
    Git git = Git.init().setDirectory(dir.toFile()).call();
    // The long text of old.txt lets rename detection pair it with new.txt after the move.
    write(dir, "src/main/A.java", "class A {}", "src/main/B.java", "class B {}", "docs/readme.md", "# docs", "docs/old.txt", "a text long enough to be found again after its rename");
    git.add().addFilepattern(".").call();
    git.commit().setMessage("first commit").call();
    write(dir, "src/main/A.java", "class A { int a; }", "docs/readme.md", "# staged", "src/main/New.java", "class New {}");
    Files.move(dir.resolve("docs/old.txt"), dir.resolve("docs/new.txt"));
    git.add().addFilepattern("docs").call();
    // Adding docs does not stage the deletion of the moved old.txt, so the cached rm removes it
    // from the index while the disk stays as is.
    git.rm().setCached(true).addFilepattern("docs/old.txt").call();
    return git.getRepository();
  }

  private static void write(Path dir, String... pathsAndTexts) throws Exception
  {
    // Arguments come in path-then-text pairs; each file's parent folders are created first.
    for (int i = 0; i < pathsAndTexts.length; i += 2)
    {
      Files.createDirectories(dir.resolve(pathsAndTexts[i]).getParent());
      Files.writeString(dir.resolve(pathsAndTexts[i]), pathsAndTexts[i + 1]);
    }
  }

  static Main open(Repository repository) throws Exception
  {
    Shell shell = new Shell(Display.getDefault());
    Main main = new Main(shell, repository);
    shell.setSize(900, 700);
    shell.open();
    dispatch();
    return main;
  }

  static void dispatch()
  {
    // readAndDispatch returns false once no event is waiting, so this loop empties the queue
    // without blocking.
    while (Display.getDefault().readAndDispatch())
    {
    }
  }

  // The tables below the control: working tree, then index.
  static List<Table> tables(Control control)
  {
    List<Table> tables = new ArrayList<>();
    if (control instanceof Table table)
    {
      tables.add(table);
    }
    // Depth-first: a control comes before its descendants, children in widget order.
    for (Control child : control instanceof Composite composite ? composite.getChildren() : new Control[0])
    {
      tables.addAll(tables(child));
    }
    return tables;
  }

  static List<String> names(Table table)
  {
    List<String> names = new ArrayList<>();
    for (TableItem item : table.getItems())
    {
      names.add(((FileEntry) item.getData()).getPath().toPathString());
    }
    return names;
  }
}
