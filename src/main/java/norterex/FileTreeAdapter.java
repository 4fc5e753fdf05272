/*
 * Labels, sorts and decorates the entries of one DualFileTreePanel table, with the mode choosing
 * index or working-tree behaviour. That mode selects the displayed path, the icon, the comparator
 * and which renames show a source marker. Cells gain an LFS label when the entry has an LFS state.
 * A working-tree badge appears when the tree state is not none. Final decoration uses the owning
 * panel's settings.
 */
package norterex;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class FileTreeAdapter extends FileLabelProvider<FileEntry>
{
  final FileArea mode;
  final DualFileTreePanel owner;

  FileTreeAdapter(DualFileTreePanel owner, FileIcons icons, FileTable tree, FileArea mode)
  {
    this.owner = owner;
    this.mode = mode;
    super(icons, tree);
  }

  @Override
  protected FilePath getPath(@NotNull FileEntry node)
  {
    return mode == FileArea.index ? node.getIndexPath() : node.getWorkingTreePath();
  }

  @Nullable
  @Override
  public IconDescriptor getIcon(@NotNull FileEntry node)
  {
    return FileIconResolver.itemIcon(node, mode);
  }

  @Override
  protected int paintCell(@NotNull FileEntry node, int x, int y, int width, int height, GC gc, Display display)
  {
    // Returns 0 for entries without LFS state. Otherwise the painter's result is returned, with a
    // warning background whenever the LFS warning is not none.
    LfsState state = node.getLfsInfo().getState();
    if (state == LfsState.none)
    {
      return 0;
    }

    return LabelPainter.paint(LfsLabels.getText(node, true), ThemeColors.getColor(state.warning != LfsWarning.none ? "lfsInfo.back.warn" : "lfsInfo.back", display), ThemeColors.getColor("lfsInfo.fore", display), false, new Rectangle(x, y, width, height), gc, display);
  }

  @Override
  protected int compareNodes(@NotNull FileEntry left, @NotNull FileEntry right, boolean ascending)
  {
    return mode == FileArea.index ? IndexComparator.compare(left, right, ascending) : WorkingTreeComparator.compare(left, right, ascending);
  }

  @Nullable
  @Override
  protected FileRef getMarker(@NotNull FileEntry node)
  {
    RenameInfo renameInfo = node.getRenameInfo();
    if (renameInfo == null)
    {
      return null;
    }

    // The index shows the source only for staged renames, and the working tree only for unstaged
    // ones, so each rename is marked in exactly one table.
    if (mode == FileArea.index && renameInfo.isUnstaged())
    {
      return null;
    }

    if (mode == FileArea.wt && !renameInfo.isUnstaged())
    {
      return null;
    }

    return renameInfo.getSource();
  }

  @Nullable
  @Override
  protected Pair getBadge(@NotNull FileEntry node)
  {
    // Index rows never get a badge; working-tree rows get one pairing their path with any tree
    // state other than none.
    if (mode == FileArea.index)
    {
      return null;
    }

    FilePath path = node.getWorkingTreePath();
    TreeState treeState = node.getTreeState();
    return treeState != TreeState.none ? new Pair(path, treeState) : null;
  }

  @Override
  public void fillCell(@NotNull FileEntry node, int columnIndex, @NotNull CellData cell)
  {
    super.fillCell(node, columnIndex, cell);
    cell.setIndent(1);
    CellDecorator.decorate(node.getDisplayName(), node.getDetails(), node.getLfsInfo(), node.getRenameInfo(), cell, owner.settings);
  }
}
