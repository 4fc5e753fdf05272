/*
 * Display options; showDetails decides whether cells include their detail text.
 */
package norterex;

public record DisplaySettings(boolean showDetails)
{
}
