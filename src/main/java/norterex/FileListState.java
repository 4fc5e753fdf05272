/*
 * Holds a snapshot of the file list view, built by DualFileTreePanel.createState. It keeps the
 * selected entries through SelectionState, plus the directory, two file sets and three flags. The
 * sets are stored as passed, and the getters return unmodifiable views of them.
 */
package norterex;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileListState extends SelectionState
{
  /**
   * Shared empty state: no entries, null directory, empty sets, and all three flags false.
   */
  public static final FileListState EMPTY = new FileListState(Collections.emptyList(), null, Collections.emptySet(), Collections.emptySet(), false, false, false);

  private final DirectoryEntry directory;
  private final Set changedFiles;
  private final Set ignoredFiles;
  private final boolean showAll;
  private final boolean filtered;
  private final boolean focused;

  public FileListState(@NotNull List entries, @Nullable DirectoryEntry directory, @NotNull Set changedFiles, @NotNull Set ignoredFiles, boolean showAll, boolean filtered, boolean focused)
  {
    super(entries);

    this.directory = directory;
    this.changedFiles = changedFiles;
    this.ignoredFiles = ignoredFiles;
    this.showAll = showAll;
    this.filtered = filtered;
    this.focused = focused;
  }

  public @Nullable DirectoryEntry getDirectory()
  {
    return directory;
  }

  public boolean isShowAll()
  {
    return showAll;
  }

  @NotNull
  public Set getChangedFiles()
  {
    return Collections.unmodifiableSet(changedFiles);
  }

  @NotNull
  public Set getIgnoredFiles()
  {
    return Collections.unmodifiableSet(ignoredFiles);
  }

  public boolean isFiltered()
  {
    return filtered;
  }

  public boolean isFocused()
  {
    return focused;
  }
}
