/*
 * Names a statistic; TimingLog starts each line it logs with it.
 */
package norterex;

public record StatisticsKey(String name)
{
}
