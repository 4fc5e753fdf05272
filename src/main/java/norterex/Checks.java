/*
 * Throws IllegalStateException with a fixed message when a condition is false.
 */
package norterex;

public final class Checks
{
  public static void check(boolean condition)
  {
    if (!condition)
    {
      throw new IllegalStateException("Check failed");
    }
  }
}
