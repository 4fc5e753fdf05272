/*
 * Returns a copy of the entries ordered ascending by the provider's compareNodes; the input list
 * is left as it was.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;

public final class TableSorter
{
  public List sort(List entries, FileLabelProvider provider)
  {
    List sorted = new ArrayList(entries);
    sorted.sort((left, right) -> provider.compareNodes(left, right, true));
    return sorted;
  }
}
