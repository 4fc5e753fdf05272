/*
 * Maps a fixed set of color keys to RGB values. getColor builds a new Color for a key on every
 * call, and applyBackground sets one as a control's background.
 */
package norterex;

import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;

public final class ThemeColors
{
  /**
   * Map.of gives an immutable map, so the key set is exactly these five.
   */
  private static final Map<String, RGB> COLORS = Map.of(
      "lfsInfo.back", new RGB(200, 225, 255),
      "lfsInfo.back.warn", new RGB(255, 210, 150),
      "lfsInfo.fore", new RGB(30, 30, 30),
      "gray", new RGB(240, 240, 240),
      "highlight", new RGB(255, 255, 235));

  public static Color getColor(String key, Device display)
  {
    return new Color(display, COLORS.get(key));
  }

  public static void applyBackground(String key, Control control)
  {
    control.setBackground(getColor(key, control.getDisplay()));
  }
}
