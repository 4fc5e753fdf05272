/*
 * Main sets submodule for index entries with GITLINK mode.
 */
package norterex;

public enum TreeState
{
  none, submodule
}
