/*
 * Creates a statistics key from its name.
 */
package norterex;

public final class StatisticsKeys
{
  public static StatisticsKey create(String name)
  {
    return new StatisticsKey(name);
  }
}
