/*
 * Picks a file row's icon from its entry state in the index area or for conflicts, and from its
 * file status otherwise.
 */
package norterex;

public final class FileIconResolver
{
  public static IconKey itemIcon(FileEntry entry, FileArea area)
  {
    if (area == FileArea.index || entry.getEntryState() == EntryState.CONFLICT)
    {
      return FileIcons.forState(entry.getEntryState());
    }
    FileStatus status = entry.getStatus();
    // RENAMED shows as MODIFIED and a missing status as UNCHANGED; every other status must match
    // an EntryState constant by name.
    return FileIcons.forState(status == null ? EntryState.UNCHANGED
                              : status == FileStatus.RENAMED ? EntryState.MODIFIED
                              : EntryState.valueOf(status.name()));
  }
}
