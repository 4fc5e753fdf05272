/*
 * Raw-typed collection helpers: a subset test, a sorted copy that leaves its input unchanged, and
 * an in-place replacement of a list's contents.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtil
{
  public static boolean allContained(Collection items, Collection container)
  {
    return container.containsAll(items);
  }

  public static List sorted(Collection items, Comparator order)
  {
    List result = new ArrayList(items);
    result.sort(order);
    return result;
  }

  public static void replaceContents(List target, Collection contents)
  {
    target.clear();
    target.addAll(contents);
  }
}
