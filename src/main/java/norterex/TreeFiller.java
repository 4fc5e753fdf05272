/*
 * Gives a table its impacted set first, then its new items with the third flag false.
 */
package norterex;

import java.util.List;
import java.util.Set;

public final class TreeFiller
{
  public static void fill(List entries, Set impacted, boolean scrollToSelection, FileTable table)
  {
    table.setImpacted(impacted);
    table.setItems(entries, scrollToSelection, false);
  }
}
