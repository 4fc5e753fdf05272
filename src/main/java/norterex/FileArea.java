/*
 * The two areas, wt and index, that a file's icon is chosen for.
 */
package norterex;

public enum FileArea
{
  wt, index
}
