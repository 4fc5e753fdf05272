package norterex;

import org.jetbrains.annotations.Nullable;

public final class CellDecorator
{
  /**
   * The name, and the entry's details where the settings show them; the LFS label and the rename
   * source are painted by the label provider.
   */
  public static void decorate(String name, @Nullable String details, LfsInfo lfsInfo, @Nullable RenameInfo renameInfo, CellData cell, DisplaySettings settings)
  {
    cell.text = name;
    cell.details = settings.showDetails() ? details : null;
  }
}
