/*
 * Shared icon keys for file states, looked up by EntryState; an instance also keeps an image cache
 * and a theme.
 */
package norterex;

public final class FileIcons
{
  public static final IconKey UNCHANGED = new IconKey(235, 235, 235);
  public static final IconKey MODIFIED = new IconKey(70, 120, 255);
  public static final IconKey ADDED = new IconKey(60, 200, 80);
  public static final IconKey REMOVED = new IconKey(240, 60, 60);
  public static final IconKey MISSING = new IconKey(120, 0, 0);
  public static final IconKey UNTRACKED = new IconKey(255, 180, 60);
  public static final IconKey IGNORED = new IconKey(180, 180, 180);
  public static final IconKey CONFLICT = new IconKey(230, 0, 230);

  // In EntryState's order.
  private static final IconKey[] BY_STATE = {UNCHANGED, MODIFIED, ADDED, REMOVED, MISSING, UNTRACKED, IGNORED, CONFLICT};

  private final ImageCache images;
  private Theme theme;

  private FileIcons(ImageCache images)
  {
    this.images = images;
  }

  public static FileIcons create(ImageCache images)
  {
    // The theme stays null until setTheme is called.
    return new FileIcons(images);
  }

  public static IconKey forState(EntryState state)
  {
    // Lookup by ordinal: adding or reordering an EntryState constant without changing BY_STATE
    // shifts every result, and an ordinal of eight or more throws ArrayIndexOutOfBoundsException.
    return BY_STATE[state.ordinal()];
  }

  public void setTheme(Theme theme)
  {
    this.theme = theme;
  }
}
