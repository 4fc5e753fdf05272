/*
 * Collects an item's distinct paths in order. A commit file gives its index path and then its
 * working-tree path in mixed mode, or only the path for the one mode asked for. Any other item
 * gives its own path. The LinkedHashSet keeps one copy when both modes share a path.
 */
package norterex;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ItemPaths
{
  public static Set<FilePath> getPaths(PathItem item, ItemMode mode)
  {
    Set<FilePath> paths = new LinkedHashSet<>();
    if (item instanceof CommitFileItem commitFile)
    {
      for (ItemMode each : mode == ItemMode.mixed ? new ItemMode[]{ItemMode.index, ItemMode.wt} : new ItemMode[]{mode})
      {
        paths.add(CommitFileSupport.getPath(commitFile, each));
      }
    }
    else
    {
      paths.add(item.getPath());
    }
    return paths;
  }
}
