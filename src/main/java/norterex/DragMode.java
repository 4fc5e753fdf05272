/*
 * What a drag carries; files are the only mode.
 */
package norterex;

public enum DragMode
{
  FILES
}
