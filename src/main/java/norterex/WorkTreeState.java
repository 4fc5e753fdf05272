/*
 * Working-tree state of an item: clean, modified or missing.
 */
package norterex;

public enum WorkTreeState
{
  CLEAN, MODIFIED, MISSING
}
