/*
 * Records whether an update changed the set of keys shown across both lists.
 */
package norterex;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

// The file tables take the focus after an update that replaced entries they had shown.
public final class FileListLayout
{
  private boolean replaced;

  public void update(List oldWorkingTree, List oldIndex, List workingTree, List index, Function keyFn)
  {
    Set before = new HashSet();
    Set after = new HashSet();
    oldWorkingTree.forEach(entry -> before.add(keyFn.apply(entry)));
    oldIndex.forEach(entry -> before.add(keyFn.apply(entry)));
    workingTree.forEach(entry -> after.add(keyFn.apply(entry)));
    index.forEach(entry -> after.add(keyFn.apply(entry)));
    // An empty before set never counts, so the first fill doesn't take focus; a file that only
    // moves between the two lists keeps its key, so it doesn't count either.
    replaced = !before.isEmpty() && !before.equals(after);
  }

  public boolean shouldFocusTree()
  {
    return replaced;
  }
}
