package norterex;

import java.util.ArrayList;
import java.util.List;

// Orders a table's entries ascending by its label provider.
public final class TableSorter
{
  public List sort(List entries, FileLabelProvider provider)
  {
    List sorted = new ArrayList(entries);
    sorted.sort((left, right) -> provider.compareNodes(left, right, true));
    return sorted;
  }
}
