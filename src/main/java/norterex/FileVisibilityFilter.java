/*
 * Declares the test that decides whether a file entry is accepted.
 */
package norterex;

public interface FileVisibilityFilter
{
  boolean accepts(FileEntry entry);
}
