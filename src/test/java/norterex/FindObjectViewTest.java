/*
 * Checks the find-object view of an opened window: a query such as an abbreviated id, HEAD^{tree}
 * or HEAD:path is looked up in the repository and a description of the found object appears in the
 * result pane. It also checks the menu action that focuses the query field.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FindObjectViewTest
{
  private static Control[] panes(Main main)
  {
    // Expects the find view to be the shell's last child, holding the query Text and then the
    // result Text.
    Control[] children = main.files.getControl().getShell().getChildren();
    return ((Composite) children[children.length - 1]).getChildren();
  }

  private static String find(Control[] panes, String query)
  {
    ((Text) panes[0]).setText(query);
    // DefaultSelection stands for pressing Enter; events are dispatched before the result is read.
    panes[0].notifyListeners(SWT.DefaultSelection, new Event());
    Fixture.dispatch();
    return ((Text) panes[1]).getText();
  }

  @Test
  void showsTheObjectThatTheTextNames(@TempDir Path dir) throws Exception
  {
    Repository repository = Fixture.repository(dir);
    Control[] panes = panes(Fixture.open(repository));
    String commit = find(panes, repository.resolve("HEAD").name().substring(0, 7));
    assertTrue(commit.startsWith("commit, ") && commit.contains("\n\nfirst commit"), commit);
    String tree = find(panes, "HEAD^{tree}");
    assertTrue(tree.matches("(?s)tree, .*40000 tree \\w+\tdocs\n.*"), tree);
    // HEAD:path gives the committed A.java, not the modified file, so its ten characters are 10
    // bytes.
    assertEquals("blob, 10 bytes\n\nclass A {}", find(panes, "HEAD:src/main/A.java"));
    assertEquals("No object found for \"1234567\"", find(panes, "1234567"));
  }

  @Test
  void findObjectActionFollowsTheObjectDatabase(@TempDir Path dir) throws Exception
  {
    Repository repository = Fixture.repository(dir);
    Main main = Fixture.open(repository);
    Menu menu = main.files.getControl().getShell().getMenuBar().getItem(0).getMenu();
    MenuItem item = menu.getItem(0);
    assertEquals("Find Object", item.getText());
    // Show is sent by hand because the menu updates the item's enabled state on it.
    menu.notifyListeners(SWT.Show, new Event());
    assertTrue(item.getEnabled());
    item.notifyListeners(SWT.Selection, new Event());
    Fixture.dispatch();
    assertTrue(panes(main)[0].isFocusControl());

    // Moving the objects folder away makes the next Show disable the item.
    new File(repository.getDirectory(), "objects").renameTo(new File(repository.getDirectory(), "gone"));
    menu.notifyListeners(SWT.Show, new Event());
    assertFalse(item.getEnabled());
  }
}
