/*
 * A column that orders rows in a direction and creates and renders their icons.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public interface Column
{
  int compare(@NotNull Object obj1, @NotNull Object obj2, boolean ascending);

  CellIcon createIcon(@NotNull Object obj);

  void renderIcon(@NotNull Object obj, int iconHeight, @NotNull RenderContext context);
}
