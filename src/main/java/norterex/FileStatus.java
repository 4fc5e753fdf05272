/*
 * The statuses a file entry can carry; entries without one hold null.
 */
package norterex;

public enum FileStatus
{
  ADDED, MODIFIED, REMOVED, RENAMED, UNTRACKED, IGNORED
}
