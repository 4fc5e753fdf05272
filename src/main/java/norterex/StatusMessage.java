/*
 * A status line text, such as Main's branch summary.
 */
package norterex;

public record StatusMessage(String text)
{
}
