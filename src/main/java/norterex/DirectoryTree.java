/*
 * Shows the repository's folders as an owner-drawn SWT tree built from folder entries keyed by
 * path. setEntries and setIncludedEntries both rebuild: folders are regrouped under their parents,
 * every item is recreated with expansion and selection restored, and selection listeners are
 * notified with the adjusting flag up. createControl must run first, since everything else uses
 * its tree.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.jetbrains.annotations.Nullable;

public final class DirectoryTree
{
  private final AbstractColumn column;
  private final List<Runnable> selectionListeners = new ArrayList<>();
  private Tree tree;
  private boolean adjusting;
  private @Nullable Collection includedEntries;
  private Map<FilePath, DirectoryEntry> directories = Map.of();

  public DirectoryTree(FileListSource model, TreeStyle style)
  {
    // The name column is cast to AbstractColumn so that renderText, which Column lacks, can be
    // called.
    column = (AbstractColumn) PathColumn.nameColumn(ItemMode.wt, 1, model);
  }

  public Control createControl(Composite parent)
  {
    tree = new Tree(parent, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
    // render returns the x after the last drawn part, so subtracting the start x gives the width
    // SWT reserves for the item.
    tree.addListener(SWT.MeasureItem, e -> e.width = render(e, false) - e.x);
    tree.addListener(SWT.PaintItem, e -> render(e, true));
    tree.addListener(SWT.Selection, e -> selectionListeners.forEach(Runnable::run));
    return tree;
  }

  private int render(Event event, boolean paint)
  {
    Object entry = event.item.getData();
    RenderContext context = new RenderContext(event.gc, event.x, event.y, event.height, paint);
    // On screen the column's created icon comes first, then any icons renderIcon adds, then the
    // text.
    context.appendIcon(column.createIcon(entry));
    column.renderIcon(entry, event.height, context);
    column.renderText(entry, context);
    return context.getX();
  }

  public Tree getTree()
  {
    return tree;
  }

  public void addSelectionListener(Runnable listener)
  {
    selectionListeners.add(listener);
  }

  @Nullable
  public TreeEntry getSelectedEntry()
  {
    TreeItem[] selection = tree.getSelection();
    return selection.length == 0 ? null : (TreeEntry) selection[0].getData();
  }

  public boolean isAdjusting()
  {
    return adjusting;
  }

  public void setContextMenu(ContextMenuProvider provider)
  {
    tree.setMenu(provider.createMenu(tree));
  }

  public void setIncludedEntries(@Nullable Collection entries)
  {
    includedEntries = entries;
    // Changing the filter collapses every folder but the root and keeps the selected folder if it
    // is still shown.
    rebuild(null, Set.of(), false);
  }

  public void setEntries(List<FileEntry> entries, Map<FilePath, DirectoryEntry> directories, @Nullable FilePath select, Set<FilePath> expanded, boolean expandAll, @Nullable TreeMode mode)
  {
    this.directories = directories;
    rebuild(select, expanded, expandAll);
  }

  private void rebuild(@Nullable FilePath select, Set<FilePath> expanded, boolean expandAll)
  {
    adjusting = true;
    try
    {
      TreeEntry selected = getSelectedEntry();
      // An explicit select wins; otherwise the folder selected before the rebuild is restored.
      if (select == null && selected != null)
      {
        select = ((DirectoryEntry) selected).getPath();
      }
      tree.removeAll();
      DirectoryEntry root = directories.get(FilePath.ROOT);
      if (root != null)
      {
        Map<FilePath, List<DirectoryEntry>> children = new HashMap<>();
        for (DirectoryEntry child : directories.values())
        {
          // A folder whose parent is filtered out is still grouped under that parent, yet never
          // reached, so it doesn't show.
          if (!child.getPath().isRoot() && (includedEntries == null || includedEntries.contains(child)))
          {
            // Groups by parent path: "src/main" goes under "src", and "src" under ROOT, since its
            // getParent yields the empty path.
            children.computeIfAbsent(child.getPath().getParent(), parent -> new ArrayList<>()).add(child);
          }
        }
        TreeItem rootItem = new TreeItem(tree, SWT.NONE);
        addChildren(rootItem, root, children, expanded, expandAll);
        rootItem.setExpanded(true);
        tree.setSelection(rootItem);
        selectPath(rootItem, select);
      }
      // SWT doesn't send Selection for programmatic changes, so listeners are called here while
      // adjusting is still true, which lets them tell a rebuild from a user click.
      selectionListeners.forEach(Runnable::run);
    }
    finally
    {
      adjusting = false;
    }
  }

  private void addChildren(TreeItem item, DirectoryEntry directory, Map<FilePath, List<DirectoryEntry>> children, Set<FilePath> open, boolean expandAll)
  {
    item.setData(directory);
    List<DirectoryEntry> below = children.getOrDefault(directory.getPath(), new ArrayList<>());
    below.sort((left, right) -> column.compare(left, right, true));
    for (DirectoryEntry child : below)
    {
      addChildren(new TreeItem(item, SWT.NONE), child, children, open, expandAll);
    }
    item.setExpanded(expandAll || open.contains(directory.getPath()));
  }

  private void selectPath(TreeItem item, @Nullable FilePath path)
  {
    // Checks every item depth-first; with no match, or a null path, the root stays selected.
    if (((DirectoryEntry) item.getData()).getPath().equals(path))
    {
      tree.setSelection(item);
    }
    for (TreeItem child : item.getItems())
    {
      selectPath(child, path);
    }
  }

  public void dispose()
  {
    tree.dispose();
  }
}
