/*
 * Anything that has one file path, such as items read by ItemPaths.
 */
package norterex;

public interface PathItem
{
  FilePath getPath();
}
