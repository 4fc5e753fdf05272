/*
 * Lays text and icons out left to right in one row, advancing x by each piece's width. With paint
 * false nothing is drawn but x still advances. The same call sequence can therefore measure a row
 * first and then paint it.
 */
package norterex;

import com.syntevo.norterex.TextStyle;
import org.eclipse.swt.graphics.GC;

public class RenderContext
{
  private final GC gc;
  private final int y;
  private final int height;
  private final boolean paint;
  private int x;

  public RenderContext(GC gc, int x, int y, int height, boolean paint)
  {
    this.gc = gc;
    this.x = x;
    this.y = y;
    this.height = height;
    this.paint = paint;
  }

  public void appendText(String text)
  {
    appendText(text, TextStyle.DEFAULT);
  }

  public void appendText(String text, TextStyle style)
  {
    if (paint)
    {
      gc.setForeground(gc.getDevice().getSystemColor(style.color));
      gc.drawText(text, x, y + (height - gc.getFontMetrics().getHeight()) / 2, true);
    }
    // The width comes from textExtent. The painted text is centered vertically within height.
    x += gc.textExtent(text).x;
  }

  public void appendIcon(CellIcon icon)
  {
    if (paint)
    {
      icon.paint(x, y, height, gc);
    }
    // Icons leave a 2-pixel gap after their width, so a 16-pixel icon advances x by 18.
    x += icon.getWidth() + 2;
  }

  public int getX()
  {
    return x;
  }
}
