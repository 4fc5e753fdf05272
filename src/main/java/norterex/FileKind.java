/*
 * Whether a listed path is a file or a directory.
 */
package norterex;

public enum FileKind
{
  FILE, DIRECTORY
}
