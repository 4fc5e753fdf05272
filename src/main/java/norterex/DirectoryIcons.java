/*
 * Shared icon keys for folders: unchanged, modified, added, removed, and one for any other state.
 */
package norterex;

public final class DirectoryIcons
{
  public static final IconKey UNCHANGED = new IconKey(200, 170, 90);
  public static final IconKey MODIFIED = new IconKey(40, 90, 220);
  public static final IconKey ADDED = new IconKey(40, 160, 60);
  public static final IconKey REMOVED = new IconKey(210, 40, 40);
  public static final IconKey OTHER = new IconKey(150, 150, 150);
}
