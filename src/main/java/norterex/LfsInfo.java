/*
 * Holds a file's LFS state; NONE is the shared value for no LFS.
 */
package norterex;

public record LfsInfo(LfsState getState)
{
  public static final LfsInfo NONE = new LfsInfo(LfsState.none);
}
