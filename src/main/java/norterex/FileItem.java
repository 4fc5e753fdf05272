/*
 * A file item with a path, an entry state and a kind.
 */
package norterex;

public interface FileItem extends PathItem, Entry
{
}
