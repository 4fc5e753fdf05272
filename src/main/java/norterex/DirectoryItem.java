/*
 * An item with a path that also has an entry state and kind.
 */
package norterex;

public interface DirectoryItem extends PathItem, Entry
{
}
