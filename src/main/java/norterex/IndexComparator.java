/*
 * Orders file entries by index path, ascending or descending via CompareUtils.
 */
package norterex;

public final class IndexComparator
{
  public static int compare(FileEntry left, FileEntry right, boolean ascending)
  {
    return CompareUtils.toSortOrder(left.getIndexPath().compareTo(right.getIndexPath()), ascending);
  }
}
