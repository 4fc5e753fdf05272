package norterex;

import java.io.File;

import org.eclipse.jgit.lib.IndexDiff.StageState;
import org.jetbrains.annotations.Nullable;

/**
 * One file of the repository with its index state and the change a user sees in the working tree.
 */
public final class FileEntry
{
  private final FilePath path;
  private final FileKind kind;
  private final EntryState entryState;
  private final @Nullable FileStatus status;
  private final @Nullable RenameInfo renameInfo;
  private final @Nullable StageState conflict;
  private final LfsInfo lfsInfo;
  private final TreeState treeState;
  private final File location;

  public FileEntry(FilePath path, FileKind kind, EntryState entryState, @Nullable FileStatus status, @Nullable RenameInfo renameInfo, @Nullable StageState conflict, LfsInfo lfsInfo, TreeState treeState, File location)
  {
    this.path = path;
    this.kind = kind;
    this.entryState = entryState;
    this.status = status;
    this.renameInfo = renameInfo;
    this.conflict = conflict;
    this.lfsInfo = lfsInfo;
    this.treeState = treeState;
    this.location = location;
  }

  public FilePath getPath()
  {
    return path;
  }

  public FilePath getFile()
  {
    return path;
  }

  public FilePath getKey()
  {
    return path;
  }

  public FilePath getIndexPath()
  {
    return path;
  }

  public FilePath getWorkingTreePath()
  {
    return path;
  }

  public String getDisplayName()
  {
    return path.getName();
  }

  /**
   * The folder the file lies in, null at the root.
   */
  @Nullable
  public String getDetails()
  {
    FilePath parent = path.getParent();
    return parent == null || parent.isRoot() ? null : parent.toPathString();
  }

  public FileKind getKind()
  {
    return kind;
  }

  public EntryState getEntryState()
  {
    return entryState;
  }

  @Nullable
  public FileStatus getStatus()
  {
    return status;
  }

  @Nullable
  public RenameInfo getRenameInfo()
  {
    return renameInfo;
  }

  @Nullable
  public StageState getConflict()
  {
    return conflict;
  }

  public LfsInfo getLfsInfo()
  {
    return lfsInfo;
  }

  public TreeState getTreeState()
  {
    return treeState;
  }

  public File getLocation()
  {
    return location;
  }
}
