/*
 * Shows the file entries of one repository selection in two tables that swap inside a switch
 * panel. The working-tree table lists entries after the directory, option, name and visibility
 * filters, sorted by path. The index table lists entries whose state is neither null, unchanged
 * nor conflict. A single indexMode flag picks the active table. setMode flips it, clears the other
 * table's selection, may move focus, and runs the registered update listeners. Every kind of input
 * goes through updateTreeState: new selections, filter edits and data-source changes. It snapshots
 * the old items and selection, rebuilds both tables in rebuildTree, remaps the selection by path,
 * and hands the old and new lists to the layout manager.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DualFileTreePanel
{
  /**
   * Update listeners, run in registration order by notifyListeners. They run after each mode
   * switch, each table selection or focus change, and each reapplied selection.
   */
  private final List runnables = new ArrayList<>();

  private final FileListOptions dataSource;
  private final FileListLayout layoutManager;

  private final Composite parent;
  final DisplaySettings settings;
  private final FileNameFilter filter;
  private final SwitchPanel switchPanel;
  private final FileTable workingTree;
  private final Control treeControl;
  private final FileTable indexTree;
  private final StatusLine statusBar;
  private final SplitLayout layoutHelper;

  private final ModeTracker modeTracker;
  /**
   * Text the working-tree table shows when it is empty. It is rebuilt by updateStatusMessage on
   * every rebuildTree.
   */
  private String statusMessage;

  private @Nullable DirectoryEntry selectedDirectory;
  /**
   * Source of all entries for both tables; when null, rebuildTree fills both tables with nothing.
   */
  private @Nullable RepositoryState selection;

  private boolean indexMode;
  /**
   * Keys of every entry whose state is non-null and neither unchanged nor conflict, replaced on
   * each collectVisible pass. This includes staged renames that are then left out of the index
   * list.
   */
  private Set seenKeys = Collections.emptySet();
  /**
   * Files of changed working-tree entries plus their rename sources, rebuilt at the end of each
   * rebuildTree.
   */
  private Set changedPaths = Collections.emptySet();

  private boolean hasConflicts;

  /**
   * True only for ADDED, REMOVED, RENAMED and MODIFIED; null and every other status give false.
   */
  public static boolean isSelectableStatus(@Nullable FileStatus status)
  {
    return status == FileStatus.ADDED
           || status == FileStatus.REMOVED
           || status == FileStatus.RENAMED
           || status == FileStatus.MODIFIED;
  }

  public static boolean isDirectoryKind(@Nullable FileKind type)
  {
    return type == FileKind.DIRECTORY;
  }

  public DualFileTreePanel(PanelHost host, SharedContext sharedContext, FileListOptions data, FileListLayout layoutManager, ImageCache imageCache, @NotNull DisplaySettings settings)
  {
    this.dataSource = data;
    this.layoutManager = layoutManager;

    parent = host.getComposite();
    this.settings = settings;

    FileIcons icons = FileIcons.create(imageCache);

    Control dataControl = data.createControl(parent);
    // Both tables share this icons instance, so a theme change from the data source reaches both.
    data.addThemeListener(theme -> icons.setTheme(theme));

    // The name filter tests working-tree paths, and each filter edit rebuilds the tables without
    // forcing a refocus.
    filter = new FileNameFilter(parent, sharedContext, entry -> entry.getWorkingTreePath(), () -> updateTreeState(false));

    layoutHelper = new SplitLayout(parent, this::refreshActiveTree);
    statusBar = layoutHelper.add(new StatusLine());
    switchPanel = new SwitchPanel(layoutHelper.getContentArea(), FileStates.getPanelStyle());
    switchPanel.setData("syntevo.border", Boolean.FALSE);
    switchPanel.setStyle("highlight");
    // Top row: the data-source control sits in column 0 and fills horizontally, and the filter
    // control sits in column 2. The wrapped switch panel goes below them.
    host.arrange(helper -> {
      helper.zeroMargins();
      helper.zeroSpacing();
      helper.horizontal();
      helper.add(dataControl, helper.newCell(), 0, Align.FILL, Align.BEGIN);
      helper.add(filter.getControl(), helper.newCell(), 2);
    }, layoutHelper.wrap(switchPanel, false));
    PanelPage workingTreeHelper = PanelPage.create(switchPanel);
    workingTree = createTree(FileArea.wt, icons, workingTreeHelper.getContent());
    treeControl = workingTreeHelper.getControl();
    filter.attachTo(workingTree.getControl());

    PanelPage indexTreeHelper = PanelPage.create(switchPanel);
    indexTree = createTree(FileArea.index, icons, indexTreeHelper.getContent());
    indexTreeHelper.getControl();

    modeTracker = new ModeTracker();

    // Focusing either table makes it active and records a manual switch. refreshIfChanged consults
    // that record before switching to the index on its own.
    workingTree.addFocusListener(() -> {
      setMode(false, false);
      modeTracker.markManualSwitch();
    });
    indexTree.addFocusListener(() -> {
      setMode(true, false);
      modeTracker.markManualSwitch();
    });

    // Must run before setEmptyText so the supplier has a message before the first rebuild.
    updateStatusMessage(false, false, false);
    workingTree.setEmptyText(() -> statusMessage);

    data.addChangeListener(() -> {
      updateTreeState(false);
      refreshActiveTree();
    });

    // Starts with the working-tree page as placeholder. rebuildTree sets it to null once the index
    // list has entries, and toggleView only switches while it is null.
    switchPanel.setPlaceholder(treeControl);
  }

  /**
   * Disposes the layout before the parent composite, then drops the references to repository data
   * and the collected key sets.
   */
  public void dispose()
  {
    layoutHelper.dispose();
    parent.dispose();
    selectedDirectory = null;
    selection = null;
    seenKeys = Collections.emptySet();
    changedPaths = Collections.emptySet();
  }

  public Control getControl()
  {
    return parent;
  }

  public void updateSelection(@Nullable DirectoryEntry directory, @Nullable RepositoryState selection, boolean refreshIfVisible)
  {
    // Both fields are stored before updateTreeState because rebuildTree reads them.
    selectedDirectory = directory;
    this.selection = selection;
    updateTreeState(refreshIfVisible);

    statusBar.setMessage(selection != null ? selection.getStatusInfo() : null);
  }

  @Nullable
  public RepositoryState getSelection()
  {
    return selection;
  }

  public void addUpdateListener(Runnable runnable)
  {
    runnables.add(runnable);
  }

  @NotNull
  public FileListState createState()
  {
    // The fifth argument is true when the working tree is active, and focus is read from the
    // active table's outer control.
    FileTable activeTree = getActiveTree();
    boolean focused = activeTree.getControl().isFocusControl();
    return new FileListState(
        activeTree.getSelectedItems(), selectedDirectory, seenKeys,
        changedPaths, !indexMode, hasConflicts, focused);
  }

  @Nullable
  public FileEntry getNeighbor(int offset)
  {
    FileTable table = getActiveTree();
    Object focusItem = table.getFocusedItem();
    // With no focused item and a non-empty table, the first item is selected and returned without
    // applying the offset. With an empty table, findNeighbor finds no index for the null focus and
    // yields null.
    if (focusItem == null && table.getItems().size() > 0)
    {
      table.selectFirst();
      return (FileEntry) table.getFocusedItem();
    }

    FileEntry item = findNeighbor(offset, table);
    // Selection moves only when a neighbor exists. With items [a, b, c] and focus on b, offset 1
    // selects c, while offset 2 returns null and leaves the selection unchanged.
    if (item != null)
    {
      table.select(Collections.singleton(item), true);
    }
    return item;
  }

  public void setFilters(TableListener indexListener, TableListener workingTreeListener)
  {
    indexTree.addListener(indexListener);
    workingTree.addListener(workingTreeListener);
  }

  public void setEntries(ContextMenuProvider indexMenu, ContextMenuProvider workingTreeMenu)
  {
    indexTree.setContextMenu(indexMenu);
    workingTree.setContextMenu(workingTreeMenu);
  }

  public void setStatusText(StatusMessage text)
  {
    statusBar.setMessage(text);
  }

  public void refreshActiveTree()
  {
    getActiveTree().setFocus();
  }

  /**
   * A first call focuses the active table. A call while that table already has focus and both
   * pages are available switches to the other table and selects its first item.
   */
  public void toggleView()
  {
    FileTable activeTree = getActiveTree();
    if (isFocusedTree(activeTree) && switchPanel.getPlaceholder() == null)
    {
      setMode(!indexMode, false);
      getActiveTree().selectFirst();
      return;
    }

    activeTree.setFocus();
  }

  /**
   * Only switches to the index while modeTracker allows an automatic switch, which focus-driven
   * manual switches affect.
   */
  public void refreshIfChanged()
  {
    if (modeTracker.isAutoSwitchAllowed())
    {
      syncIndexTree();
    }
  }

  public void addRefreshListener(Runnable listener)
  {
    // The listener runs whenever either table gains focus.
    workingTree.addFocusListener(listener);
    indexTree.addFocusListener(listener);
  }

  public void removeFilter(TableListener listener)
  {
    workingTree.removeListener(listener);
    indexTree.removeListener(listener);
  }

  private void syncIndexTree()
  {
    // Switch to the index only if it has entries and nothing is selected there yet
    if (indexTree.getItemCount() == 0
        || indexTree.getSelectedItems().size() > 0)
    {
      return;
    }
    // Focus moves to the index only if the working tree held it, because keepFocus is false.
    setMode(true, false);
    indexTree.selectFirst();
  }

  private void updateTreeState(boolean selectFiltered)
  {
    Function<FileEntry, FilePath> keyFn = FileEntry::getPath;
    // Old item lists and selection are captured before rebuildTree replaces the items and possibly
    // changes indexMode.
    List oldWorkingTree = workingTree.getItems();
    List oldIndex = indexTree.getItems();
    FileTable activeTree = getActiveTree();
    List oldActive = activeTree.getItems();
    Set selectedItems = new HashSet(activeTree.getSelectedItems());
    boolean scrollToSelection = activeTree.isScrollToSelection();

    rebuildTree();

    // Selection is remapped by path from the previously active table's old items onto the items of
    // whichever table is active after the rebuild.
    Set itemsToSelect = SelectionKeeper.remap(oldActive, selectedItems, getActiveTree().getItems(), keyFn);
    applySelection(itemsToSelect, scrollToSelection);

    // The layout manager gets both tables' old and new item lists, compared by path.
    layoutManager.update(oldWorkingTree, oldIndex, workingTree.getItems(), indexTree.getItems(), keyFn);

    // Refocus happens only when the caller asked for it, the working tree is visible and the
    // layout manager agrees.
    if (selectFiltered && workingTree.getControl().isVisible() && layoutManager.shouldFocusTree())
    {
      refreshActiveTree();
    }
  }

  private void applySelection(Set itemsToSelect, boolean enableCenter)
  {
    FileTable table = getActiveTree();
    // In the all-contained branch, a non-empty set is selected and centered if scrolling was
    // enabled. An empty set falls back to the first item, or returns without notifying listeners
    // when the table is empty. If any remapped item is missing, the first item is selected
    // instead.
    if (CollectionUtil.allContained(itemsToSelect, table.getItems()))
    {
      if (itemsToSelect.size() > 0)
      {
        table.select(itemsToSelect, enableCenter);
      }
      else if (table.getItemCount() > 0)
      {
        table.selectFirst();
      }
      else
      {
        return;
      }
    }
    else
    {
      table.selectFirst();
    }
    notifyListeners();
  }

  private void rebuildTree()
  {
    List allEntries = selection != null ? selection.getFileEntries() : Collections.emptyList();
    // Besides returning the index list, this pass replaces seenKeys and hasConflicts.
    List activeEntries = collectVisible(allEntries, dataSource.isIncludeAll());

    Predicate filterFn = filter.getPredicate();

    // First holds the working-tree list after directory, split, name and visibility filtering,
    // sorted by path. Second holds the hidden entries that matched the name filter.
    Pair result = buildFilterResult(allEntries, selectedDirectory, dataSource, filterFn);
    List filteredEntries = (List) result.first;
    Set hiddenImpacted = (Set) result.second;

    // The directory counts only when it is non-root. With all three flags true, the text reads "No
    // locally changed files below the selected directory match the file name filter".
    boolean messageChanged = updateStatusMessage(dataSource.isLocallyChangedOnly(), selectedDirectory != null && !selectedDirectory.getFile().isRoot(), filterFn != null);
    // Computed before refilling, so it describes the previous contents of both tables.
    boolean bothEmpty = workingTree.getItemCount() + indexTree.getItemCount() == 0;
    TreeFiller.fill(filteredEntries, hiddenImpacted, false, workingTree);
    indexTree.setItems(activeEntries, false, false);

    // The empty text is redrawn only when the wording changed and the refilled working tree has no
    // items.
    if (messageChanged && workingTree.getItemCount() == 0)
    {
      workingTree.showEmptyText();
    }

    modeTracker.updateCounts(filteredEntries.size(), activeEntries.size());

    boolean workingEmpty = filteredEntries.isEmpty();
    // An empty index list forces working-tree mode, pulls focus over if the index had it, and
    // blocks toggling via the placeholder. Otherwise an empty working list forces index mode. A
    // conflict in a non-empty list after both tables were empty forces working-tree mode. In every
    // other case the mode stays as it was.
    if (activeEntries.isEmpty())
    {
      setMode(false, isFocusedTree(indexTree));
      switchPanel.setPlaceholder(treeControl);
    }
    else
    {
      switchPanel.setPlaceholder(null);
      if (workingEmpty)
      {
        setMode(true, isFocusedTree(workingTree));
      }
      else if (bothEmpty && anyHasConflict(filteredEntries))
      {
        setMode(false, isFocusedTree(indexTree));
      }
    }

    changedPaths = new HashSet();
    for (FileEntry entry : (List<FileEntry>) filteredEntries)
    {
      if (isChanged(entry))
      {
        changedPaths.add(entry.getFile());
        RenameInfo renameInfo = entry.getRenameInfo();
        FileRef renamedFrom = renameInfo != null ? renameInfo.getSource() : null;
        if (renamedFrom != null)
        {
          changedPaths.add(renamedFrom.getFile());
        }
      }
    }
  }

  /**
   * Directory-kind entries count as changed whatever their status.
   */
  private boolean isChanged(FileEntry entry)
  {
    if (isSelectableStatus(entry.getStatus()))
    {
      return true;
    }

    return isDirectoryKind(entry.getKind());
  }

  private boolean updateStatusMessage(boolean locallyChangedOnly, boolean belowDirectory, boolean filtered)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("No ");

    if (locallyChangedOnly)
    {
      sb.append("locally changed ");
    }

    sb.append("files");

    if (belowDirectory)
    {
      sb.append(" below the selected directory");
    }

    if (filtered)
    {
      sb.append(" match the file name filter");
    }

    // Returns whether the wording changed; the first call compares against null and so returns
    // true.
    String oldMessage = statusMessage;
    statusMessage = sb.toString();
    return !Objects.equals(oldMessage, statusMessage);
  }

  private Pair buildFilterResult(@NotNull Collection entries, @Nullable DirectoryEntry directory, FileListOptions dataSource, @Nullable Predicate filterFn)
  {
    // The directory filter returns a fresh list, so split fills result and hidden without touching
    // the caller's collection.
    List matched = filterEntries(entries, directory);
    ArrayList result = new ArrayList();
    ArrayList hidden = new ArrayList();
    dataSource.split(matched, result, hidden);

    // Stays empty when no name filter is set; otherwise it holds the hidden entries that match the
    // filter.
    Set hiddenResult = Collections.emptySet();
    if (filterFn != null)
    {
      applyFilter(filterFn, result, hidden);
      hiddenResult = new HashSet(hidden);
    }

    List activeEntries = filterNodes(result);
    return new Pair(CollectionUtil.sorted(activeEntries, EntryOrder.BY_PATH), hiddenResult);
  }

  /**
   * Example: with result [a, b], hidden [b, c] and a filter accepting only b and c, result becomes
   * [b, c] and hidden becomes {b, c}. Duplicates are found by equality through the seen set.
   */
  private void applyFilter(@NotNull Predicate filterFn, List result, List hidden)
  {
    List combined = new ArrayList();
    Set seen = new HashSet();
    Set impacted = new HashSet();

    // Filtered active entries always have priority
    for (FileEntry entry : (List<FileEntry>) result)
    {
      if (filterFn.test(entry))
      {
        combined.add(entry);
        seen.add(entry);
      }
    }

    for (FileEntry entry : (List<FileEntry>) hidden)
    {
      if (filterFn.test(entry))
      {
        if (seen.add(entry))
        {
          combined.add(entry);
        }
        impacted.add(entry);
      }
    }

    CollectionUtil.replaceContents(result, combined);

    hidden.clear();
    hidden.addAll(impacted);
  }

  private List collectVisible(List entries, boolean withHidden)
  {
    List activeEntries = new ArrayList();
    Set seen = new HashSet();
    boolean conflicts = false;
    for (FileEntry entry : (List<FileEntry>) entries)
    {
      EntryState state = entry.getEntryState();
      if (state == EntryState.CONFLICT)
      {
        conflicts = true;
      }

      // A conflict state sets the flag above but still skips the entry. Skipped entries contribute
      // no key.
      if (state == null || state == EntryState.UNCHANGED || state == EntryState.CONFLICT)
      {
        continue;
      }

      RenameInfo renameInfo = entry.getRenameInfo();
      seen.add(entry.getKey());
      // When withHidden is false, a staged rename keeps its key in seenKeys but is left out of the
      // index list.
      if (!withHidden && (renameInfo != null && renameInfo.isRename()) && !renameInfo.isUnstaged())
      {
        continue;
      }

      activeEntries.add(entry);
    }
    seenKeys = Collections.unmodifiableSet(seen);
    hasConflicts = conflicts;
    return activeEntries;
  }

  private List filterEntries(Collection remain, @Nullable DirectoryEntry directory)
  {
    // A null directory is treated as root, and root returns a copy of every entry.
    FilePath filteredPath = directory != null ? directory.getPath() : FilePath.ROOT;
    if (filteredPath.isRoot())
    {
      return new ArrayList(remain);
    }

    List activeEntries = new ArrayList(remain.size());
    for (FileEntry entry : (Collection<FileEntry>) remain)
    {
      FilePath entryPath = entry.getPath();
      if (filteredPath.contains(entryPath))
      {
        activeEntries.add(entry);
      }
    }

    return activeEntries;
  }

  @NotNull
  private List filterNodes(List entries)
  {
    FileVisibilityFilter nodeFilter = dataSource.getFileFilter();
    List activeEntries = new ArrayList(entries.size());
    for (FileEntry node : (List<FileEntry>) entries)
    {
      // Entries that FileStates marks as always shown bypass the data source's visibility filter;
      // input order is kept.
      if (FileStates.isAlwaysShown(node) || nodeFilter.accepts(node))
      {
        activeEntries.add(node);
      }
    }
    return activeEntries;
  }

  private boolean anyHasConflict(List entries)
  {
    for (FileEntry entry : (List<FileEntry>) entries)
    {
      if (entry.getConflict() != null)
      {
        return true;
      }
    }
    return false;
  }

  private boolean isFocusedTree(FileTable tree)
  {
    // Checks the inner table control, since the outer control is a wrapper.
    return tree.getTableControl().isFocusControl();
  }

  private void setMode(boolean indexMode, boolean keepFocus)
  {
    this.indexMode = indexMode;
    modeTracker.setIndexMode(indexMode);
    // Focus follows the new mode only when keepFocus is set or the other table has focus. The
    // other table's selection is cleared so that only the active one holds items. Listeners run
    // even if the mode did not change.
    if (indexMode)
    {
      if (keepFocus || isFocusedTree(workingTree))
      {
        indexTree.setFocus();
      }
      workingTree.setSelection(Collections.emptyList());
    }
    else
    {
      if (keepFocus || isFocusedTree(indexTree))
      {
        workingTree.setFocus();
      }
      indexTree.setSelection(Collections.emptyList());
    }

    notifyListeners();
  }

  private void notifyListeners()
  {
    Iterator iterator = runnables.iterator();
    while (iterator.hasNext())
    {
      Runnable r = (Runnable) iterator.next();
      r.run();
    }
  }

  private FileTable getActiveTree()
  {
    return indexMode ? indexTree : workingTree;
  }

  @Nullable
  private FileEntry findNeighbor(int offset, FileTable tree)
  {
    List entries = tree.getItems();
    FileEntry focusedEntry = (FileEntry) tree.getFocusedItem();
    // A focused item that is missing from the list, or null, yields no neighbor.
    int index = entries.indexOf(focusedEntry);
    if (index < 0)
    {
      return null;
    }

    int neighborIndex = index + offset;
    // Example: with five entries, focus at index 1 and offset 1, entry 2 is returned; negative
    // offsets walk backwards.
    if (Ranges.isBetween(0L, neighborIndex, entries.size() - 1))
    {
      return (FileEntry) entries.get(neighborIndex);
    }

    return null;
  }

  private FileTable createTree(FileArea area, FileIcons icons, Composite parent)
  {
    // Only the index and working-tree areas are accepted.
    Checks.check(area == FileArea.index || area == FileArea.wt);

    FileTable result = new FileTable(true, parent);
    result.setShowRoot(false);
    result.setHeaderVisible(false);
    result.setSorter(new TableSorter());
    result.setLabelProvider(new FileTreeAdapter(this, icons, result, area));
    result.setColumnWeight(2, 100);
    result.createColumns();
    result.setColumns(new ColumnDefinition[]{FileLabelProvider.NAME_COLUMN});

    // The title label text depends on the area.
    new TableTitle(this, area == FileArea.wt ? "Working tree" : "Index", result, area).install();

    TableDragSupport.install(result, 3, DragMode.FILES);
    result.addKeyHandler(new TableKeyListener(this, false));
    // Selection and focus changes in either table both notify the update listeners.
    Runnable runnable = () -> notifyListeners();
    result.addSelectionListener(runnable);
    result.addFocusListener(runnable);
    return result;
  }
}
