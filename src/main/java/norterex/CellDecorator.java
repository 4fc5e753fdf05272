/*
 * Fills a cell's text with the name, and its details only when the settings enable them.
 */
package norterex;

import org.jetbrains.annotations.Nullable;

public final class CellDecorator
{
  public static void decorate(String name, @Nullable String details, LfsInfo lfsInfo, @Nullable RenameInfo renameInfo, CellData cell, DisplaySettings settings)
  {
    cell.text = name;
    cell.details = settings.showDetails() ? details : null;
  }
}
