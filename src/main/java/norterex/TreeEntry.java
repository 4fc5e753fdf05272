/*
 * Declares an interface with no methods.
 */
package norterex;

public interface TreeEntry
{
}
