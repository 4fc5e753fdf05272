package norterex;

import java.util.List;
import java.util.function.Function;

/**
 * Decides whether a file table takes the focus after an update: when the lists got their first
 * entries.
 */
public final class FileListLayout
{
  private boolean filled;

  public void update(List oldWorkingTree, List oldIndex, List workingTree, List index, Function keyFn)
  {
    filled = oldWorkingTree.isEmpty() && oldIndex.isEmpty() && !(workingTree.isEmpty() && index.isEmpty());
  }

  public boolean shouldFocusTree()
  {
    return filled;
  }
}
