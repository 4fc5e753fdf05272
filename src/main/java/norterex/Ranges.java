/*
 * Tests whether a value lies in a closed range, with both ends included.
 */
package norterex;

public final class Ranges
{
  public static boolean isBetween(long min, long value, long max)
  {
    return min <= value && value <= max;
  }
}
