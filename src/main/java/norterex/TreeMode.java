/*
 * Tree mode enum with the single value STANDARD.
 */
package norterex;

public enum TreeMode
{
  STANDARD
}
