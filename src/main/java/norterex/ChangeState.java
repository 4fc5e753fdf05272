/*
 * The kinds of change a file can show, including none.
 */
package norterex;

public enum ChangeState
{
  UNCHANGED, ADDED, MODIFIED, REMOVED, RENAMED
}
