/*
 * Names the working tree, the index, or both together as mixed.
 */
package norterex;

public enum ItemMode
{
  wt, index, mixed
}
