/*
 * Builds LFS label text, adding the state unless short text is wanted.
 */
package norterex;

public final class LfsLabels
{
  public static String getText(FileEntry entry, boolean shortText)
  {
    return shortText ? "LFS" : "LFS " + entry.getLfsInfo().getState();
  }
}
