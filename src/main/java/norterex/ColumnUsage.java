/*
 * The ways a column can be used; only DEFAULT exists.
 */
package norterex;

public enum ColumnUsage
{
  DEFAULT
}
