/*
 * Draws a mark as a circle inset 4 pixels inside a size-by-size square. It is red when highlighted
 * and dark gray otherwise, filled or outlined.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;

public final class MarkPainter
{
  public static void paintMark(int x, int y, int size, boolean highlighted, boolean filled, GC gc)
  {
    gc.setBackground(gc.getDevice().getSystemColor(highlighted ? SWT.COLOR_RED : SWT.COLOR_DARK_GRAY));
    // Foreground and background are the same color, so outline and fill match.
    gc.setForeground(gc.getBackground());
    if (filled)
    {
      gc.fillOval(x + 4, y + 4, size - 8, size - 8);
    }
    else
    {
      gc.drawOval(x + 4, y + 4, size - 8, size - 8);
    }
  }
}
