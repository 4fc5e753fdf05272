/*
 * Anything with an entry state and a kind, file or directory.
 */
package norterex;

public interface Entry
{
  EntryState getState();

  EntryKind getKind();
}
