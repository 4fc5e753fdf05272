/*
 * Carries a selection across a list refresh. It collects the keys of the selected old items and
 * returns, in new-list order, each new item whose key matches. Items whose key disappeared drop
 * out, and new items sharing a key are all selected.
 */
package norterex;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public final class SelectionKeeper
{
  public static Set remap(List oldItems, Collection selected, List newItems, Function keyFn)
  {
    Set keys = new HashSet();
    for (Object item : oldItems)
    {
      if (selected.contains(item))
      {
        keys.add(keyFn.apply(item));
      }
    }
    Set result = new LinkedHashSet();
    for (Object item : newItems)
    {
      if (keys.contains(keyFn.apply(item)))
      {
        result.add(item);
      }
    }
    return result;
  }
}
