/*
 * An icon of fixed width and height that paints itself into a GC.
 */
package norterex;

import org.eclipse.swt.graphics.GC;
import org.jetbrains.annotations.NotNull;

public interface CellIcon
{
  int getWidth();

  int getHeight();

  void paint(int x, int y, int targetHeight, @NotNull GC gc);
}
