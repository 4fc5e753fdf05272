/*
 * Scope values for marks; only BOTH is defined.
 */
package norterex;

public enum MarkScope
{
  BOTH
}
