/*
 * Whether an entry is a file or a directory.
 */
package norterex;

public enum EntryKind
{
  FILE, DIRECTORY
}
