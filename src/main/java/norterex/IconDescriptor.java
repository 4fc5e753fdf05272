/*
 * Supplies the CellIcon that an item is drawn with.
 */
package norterex;

public interface IconDescriptor
{
  CellIcon getIcon();
}
