/*
 * Shows the data source's directory model as a tree and forwards directory choices to a
 * SelectionListener with the last repository selection. setSelection stores a new selection and
 * refills the tree from its entries and directory map. It then notifies the listener with focus
 * set and logs how long this took. Data-source changes refill the tree as well.
 */
package norterex;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StdFilesPanel
{
  private static final StatisticsKey UPDATE_KEY = StatisticsKeys.create("norterex.statistics.stdWtDirectories");

  private final SelectionListener listener;
  private final DirectoryTree treeView;

  private final Control control;
  private @Nullable DirectoryEntry selectedDirectory;
  private @Nullable RepositoryState selection;

  public StdFilesPanel(@NotNull Composite parent, @NotNull FileListOptions data, @NotNull SelectionListener listener)
  {
    this.listener = listener;

    treeView = new DirectoryTree(data.getDirectoryModel(), TreeStyle.DEFAULT);
    control = treeView.createControl(parent);
    treeView.addSelectionListener(() -> {
      TreeEntry selectedEntry = treeView.getSelectedEntry();
      // Compared by identity. A selected entry that is not a directory is reported as null.
      if (selectedDirectory != selectedEntry)
      {
        selectedDirectory = selectedEntry instanceof DirectoryEntry ? (DirectoryEntry) selectedEntry : null;
        // Changes made while the tree is adjusting are reported as not focused.
        boolean focused = !treeView.isAdjusting();
        this.listener.accept(selectedDirectory, selection, focused);
      }
    });
    ThemeColors.applyBackground("gray", treeView.getTree());

    data.addChangeListener(this::refresh);
  }

  public Control getControl()
  {
    return control;
  }

  public void dispose()
  {
    treeView.dispose();
    control.dispose();

    selection = null;
    selectedDirectory = null;
  }

  public void setSelection(@Nullable RepositoryState selection)
  {
    this.selection = selection;
    // The refill and listener call are timed together and logged under UPDATE_KEY.
    long time = System.currentTimeMillis();
    refresh();
    listener.accept(selectedDirectory, selection, true);
    TimingLog.logDuration(time, System.currentTimeMillis(), () -> "updating Std Files and Directories", UPDATE_KEY);
  }

  public void setFilter(ContextMenuProvider contextMenu, Collection includedEntries)
  {
    treeView.setContextMenu(contextMenu);
    treeView.setIncludedEntries(includedEntries);
  }

  private void refresh()
  {
    // Without a selection the tree is emptied; otherwise it is filled in standard mode.
    if (selection == null)
    {
      treeView.setEntries(Collections.emptyList(), Collections.emptyMap(), null, Collections.emptySet(), false, null);
    }
    else
    {
      treeView.setEntries(selection.getFileEntries(), selection.getDirectoryMap(), null, Collections.emptySet(), false, TreeMode.STANDARD);
    }
  }
}
