/*
 * Orders strings ignoring case, breaking ties case-sensitively, and flips a comparison's sign for
 * descending order.
 */
package norterex;

public final class CompareUtils
{
  public static int compareStrings(String a, String b)
  {
    int result = a.compareToIgnoreCase(b);
    return result != 0 ? result : a.compareTo(b);
  }

  public static int toSortOrder(int comparison, boolean ascending)
  {
    return ascending ? comparison : -comparison;
  }
}
