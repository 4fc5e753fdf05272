/*
 * A column's id, which keys its width weight, and its header title.
 */
package norterex;

public record ColumnDefinition(int id, String title)
{
}
