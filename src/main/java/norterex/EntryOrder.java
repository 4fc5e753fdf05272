/*
 * Orders file entries by path, comparing the path strings character by character.
 */
package norterex;

import java.util.Comparator;

public final class EntryOrder
{
  public static final Comparator<FileEntry> BY_PATH = Comparator.comparing(FileEntry::getPath);
}
