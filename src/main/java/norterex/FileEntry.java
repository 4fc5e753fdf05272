/*
 * One file row: its path, kind, states, optional status, rename and conflict details, and on-disk
 * location; every path accessor returns the same path.
 */
package norterex;

import java.io.File;

import org.eclipse.jgit.lib.IndexDiff.StageState;
import org.jetbrains.annotations.Nullable;

public record FileEntry(FilePath getPath, FileKind getKind, EntryState getEntryState, @Nullable FileStatus getStatus, @Nullable RenameInfo getRenameInfo,
                        @Nullable StageState getConflict, LfsInfo getLfsInfo, TreeState getTreeState, File getLocation)
{
  public FilePath getFile()
  {
    return getPath;
  }

  public FilePath getKey()
  {
    return getPath;
  }

  public FilePath getIndexPath()
  {
    return getPath;
  }

  public FilePath getWorkingTreePath()
  {
    return getPath;
  }

  public String getDisplayName()
  {
    // The last path segment, e.g. "README.md" for "docs/README.md".
    return getPath.getName();
  }

  // The folder the file lies in, null at the root.
  @Nullable
  public String getDetails()
  {
    FilePath parent = getPath.getParent();
    // E.g. "docs/api/a.txt" gives "docs/api"; a top-level "a.txt" has ROOT as its parent, so the
    // result is null.
    return parent.isRoot() ? null : parent.toPathString();
  }
}
