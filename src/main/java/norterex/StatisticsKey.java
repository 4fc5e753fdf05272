package norterex;

// Names a timed operation and sums its durations.
public final class StatisticsKey
{
  final String name;
  long count;
  long totalMillis;

  StatisticsKey(String name)
  {
    this.name = name;
  }
}
