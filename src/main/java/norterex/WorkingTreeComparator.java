/*
 * Compares two file entries by working-tree path, adjusted for the ascending flag.
 */
package norterex;

public final class WorkingTreeComparator
{
  public static int compare(FileEntry left, FileEntry right, boolean ascending)
  {
    return CompareUtils.toSortOrder(left.getWorkingTreePath().compareTo(right.getWorkingTreePath()), ascending);
  }
}
