/*
 * Holds one snapshot's file entries and status message and derives a sorted map of all their
 * ancestor directories. A directory is MODIFIED when any entry below it has a status
 * isSelectableStatus accepts, and UNCHANGED otherwise.
 */
package norterex;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class RepositoryState
{
  private final List<FileEntry> entries;
  private final StatusMessage statusInfo;
  private final Map<FilePath, DirectoryEntry> directories = new TreeMap<>();

  public RepositoryState(List<FileEntry> entries, StatusMessage statusInfo)
  {
    this.entries = entries;
    this.statusInfo = statusInfo;
    // The root is present even when there are no entries.
    directories.put(FilePath.ROOT, new DirectoryEntry(FilePath.ROOT, EntryState.UNCHANGED));
    for (FileEntry entry : entries)
    {
      boolean changed = DualFileTreePanel.isSelectableStatus(entry.getStatus());
      for (FilePath dir = entry.getPath().getParent(); dir != null; dir = dir.getParent())
      {
        DirectoryEntry known = directories.get(dir);
        // An existing directory entry is only replaced to raise UNCHANGED to MODIFIED. A clean
        // file seen after a changed one therefore never resets its folder: a changed a/b.txt
        // followed by a clean a/c.txt leaves a MODIFIED.
        if (known == null || changed && known.getState() == EntryState.UNCHANGED)
        {
          directories.put(dir, new DirectoryEntry(dir, changed ? EntryState.MODIFIED : EntryState.UNCHANGED));
        }
      }
    }
  }

  public List<FileEntry> getFileEntries()
  {
    return entries;
  }

  public Map<FilePath, DirectoryEntry> getDirectoryMap()
  {
    return directories;
  }

  public StatusMessage getStatusInfo()
  {
    return statusInfo;
  }
}
