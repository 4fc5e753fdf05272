/*
 * Lists the LFS warnings a state maps to: none or not fetched.
 */
package norterex;

public enum LfsWarning
{
  none, notFetched
}
