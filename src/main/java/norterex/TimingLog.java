/*
 * Logs at DEBUG how long a step took, labeled with the key's name. The message, including the what
 * supplier, is only built when DEBUG logging is enabled.
 */
package norterex;

import java.util.function.Supplier;

public final class TimingLog
{
  private static final System.Logger LOG = System.getLogger("norterex.timing");

  public static void logDuration(long start, long end, Supplier<String> what, StatisticsKey key)
  {
    LOG.log(System.Logger.Level.DEBUG, () -> key.name() + ": " + what.get() + " took " + (end - start) + " ms");
  }
}
