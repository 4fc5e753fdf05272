/*
 * Paints text on a rounded badge padded 4 pixels per side, left- or right-aligned in the bounds.
 * It returns the badge width so callers can place the next element.
 */
package norterex;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public final class LabelPainter
{
  public static int paint(String text, Color background, Color foreground, boolean alignRight, Rectangle bounds, GC gc, Display display)
  {
    // Text 30 pixels wide gives a 38-pixel badge.
    int width = gc.textExtent(text).x + 8;
    int x = alignRight ? bounds.x + bounds.width - width : bounds.x;
    gc.setBackground(background);
    gc.fillRoundRectangle(x, bounds.y + 1, width, bounds.height - 2, 6, 6);
    gc.setForeground(foreground);
    gc.drawText(text, x + 4, bounds.y + (bounds.height - gc.getFontMetrics().getHeight()) / 2, true);
    return width;
  }
}
