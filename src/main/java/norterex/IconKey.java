/*
 * A 16 by 16 icon that is its own descriptor and paints a 10-pixel square of one fixed color,
 * inset 3 pixels from x and centered in the target height.
 */
package norterex;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.jetbrains.annotations.NotNull;

public final class IconKey implements CellIcon, IconDescriptor
{
  private final Color color;

  IconKey(int red, int green, int blue)
  {
    color = new Color(red, green, blue);
  }

  @Override
  public CellIcon getIcon()
  {
    return this;
  }

  @Override
  public int getWidth()
  {
    return 16;
  }

  @Override
  public int getHeight()
  {
    return 16;
  }

  @Override
  public void paint(int x, int y, int targetHeight, @NotNull GC gc)
  {
    gc.setBackground(color);
    // For targetHeight 20 the square starts 5 pixels below y.
    gc.fillRectangle(x + 3, y + (targetHeight - 10) / 2, 10, 10);
  }
}
