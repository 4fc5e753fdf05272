/*
 * Tree style enum with the single value DEFAULT.
 */
package norterex;

public enum TreeStyle
{
  DEFAULT
}
