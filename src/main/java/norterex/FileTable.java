/*
 * Shows file entries in an SWT table, one row per entry in the sorter's order, and paints each row
 * itself through the label provider. createColumns must run once before setItems or showEmptyText,
 * since it installs the paint and resize listeners and creates the empty-text label. A label
 * provider must also be set before rows are sorted or painted. Column widths follow per-id weights
 * on each resize, and the items list mirrors the rows, so table indices index into it.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.syntevo.norterex.TextStyle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.jetbrains.annotations.Nullable;

public final class FileTable
{
  private final Table table;
  /**
   * Width weights by column id; an id without one counts as 1.
   */
  private final Map<Integer, Integer> weights = new HashMap<>();
  /**
   * Rows in table order: element i is the data of TableItem i.
   */
  private List items = new ArrayList();
  private Set impacted = Collections.emptySet();
  private FileLabelProvider provider;
  private @Nullable TableSorter sorter;
  private ColumnDefinition[] columns = {};
  private Supplier<String> emptyText = () -> "";
  private Label emptyLabel;
  private boolean showRoot;
  private boolean scrollToSelection;

  public FileTable(boolean multiSelection, Composite parent)
  {
    table = new Table(parent, (multiSelection ? SWT.MULTI : SWT.SINGLE) | SWT.FULL_SELECTION | SWT.V_SCROLL);
    table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
  }

  public void setShowRoot(boolean showRoot)
  {
    this.showRoot = showRoot;
  }

  boolean isShowRoot()
  {
    return showRoot;
  }

  public void setHeaderVisible(boolean visible)
  {
    table.setHeaderVisible(visible);
  }

  public void setSorter(TableSorter sorter)
  {
    this.sorter = sorter;
  }

  public void setLabelProvider(FileLabelProvider provider)
  {
    this.provider = provider;
  }

  public void setColumnWeight(int columnId, int weight)
  {
    weights.put(columnId, weight);
  }

  public void createColumns()
  {
    table.addListener(SWT.PaintItem, this::paintItem);
    emptyLabel = new Label(table, SWT.NONE);
    emptyLabel.setLocation(6, 4);
    table.addListener(SWT.Resize, e -> layoutColumns());
  }

  public void setColumns(ColumnDefinition[] definitions)
  {
    for (TableColumn column : table.getColumns())
    {
      column.dispose();
    }
    columns = definitions;
    for (ColumnDefinition definition : definitions)
    {
      new TableColumn(table, SWT.LEFT).setText(definition.title());
    }
    layoutColumns();
  }

  private void layoutColumns()
  {
    int total = 0;
    for (ColumnDefinition column : columns)
    {
      total += weights.getOrDefault(column.id(), 1);
    }
    for (int i = 0; i < columns.length; i++)
    {
      // E.g. weights 3 and 1 in a 400-pixel area give 300 and 100; integer division drops
      // remainders, and Math.max avoids dividing by zero when every weight is 0.
      table.getColumn(i).setWidth(table.getClientArea().width * weights.getOrDefault(columns[i].id(), 1) / Math.max(1, total));
    }
  }

  private void paintItem(Event event)
  {
    Object node = event.item.getData();
    CellData cell = new CellData();
    provider.fillCell(node, event.index, cell);
    // Each indent level shifts content 8 pixels; indent 2 starts at event.x + 16.
    RenderContext context = new RenderContext(event.gc, event.x + 8 * cell.indent, event.y, event.height, true);
    if (cell.icon != null)
    {
      context.appendIcon(cell.icon.getIcon());
    }
    context.appendText(cell.text, impacted.contains(node) ? TextStyle.SECONDARY : TextStyle.DEFAULT);
    // Details follow after two spaces, then the suffix, all in the secondary style.
    context.appendText((cell.details != null ? "  " + cell.details : "") + cell.suffix, TextStyle.SECONDARY);
    int x = context.getX() + 6;
    // The provider paints any extra content from 6 pixels after the text to the table's right
    // edge.
    provider.paintCell(node, x, event.y, table.getClientArea().width - x, event.height, event.gc, table.getDisplay());
  }

  public void setItems(List entries, boolean scrollToSelection, boolean notify)
  {
    // Without a sorter the list is copied, so later changes to the caller's list don't reach the
    // rows.
    items = sorter != null ? sorter.sort(entries, provider) : new ArrayList(entries);
    this.scrollToSelection = scrollToSelection;
    table.removeAll();
    for (Object entry : items)
    {
      // Items get no text of their own; what shows is what paintItem draws.
      new TableItem(table, SWT.NONE).setData(entry);
    }
    showEmptyText();
    if (notify)
    {
      // removeAll sends no Selection, so an empty event lets selection listeners react to the new
      // rows.
      table.notifyListeners(SWT.Selection, new Event());
    }
  }

  void setImpacted(Set impacted)
  {
    // Doesn't redraw; the new set shows at the next paint.
    this.impacted = impacted;
  }

  public List getItems()
  {
    return new ArrayList(items);
  }

  public int getItemCount()
  {
    return items.size();
  }

  public List getSelectedItems()
  {
    List selected = new ArrayList();
    for (TableItem item : table.getSelection())
    {
      selected.add(item.getData());
    }
    return selected;
  }

  @Nullable
  public Object getFocusedItem()
  {
    int index = table.getSelectionIndex();
    // getSelectionIndex is -1 without a selection; otherwise it maps straight into items, since
    // they mirror the rows.
    return index < 0 ? null : items.get(index);
  }

  public boolean isScrollToSelection()
  {
    return scrollToSelection;
  }

  public void select(Collection entries, boolean center)
  {
    List<Integer> indices = new ArrayList<>();
    for (int i = 0; i < items.size(); i++)
    {
      if (entries.contains(items.get(i)))
      {
        indices.add(i);
      }
    }
    table.setSelection(indices.stream().mapToInt(Integer::intValue).toArray());
    if (center)
    {
      table.showSelection();
    }
  }

  public void selectFirst()
  {
    if (!items.isEmpty())
    {
      table.setSelection(0);
      table.showSelection();
    }
  }

  public void setSelection(List entries)
  {
    select(entries, false);
  }

  public void setFocus()
  {
    table.setFocus();
  }

  public Control getControl()
  {
    return table;
  }

  public Control getTableControl()
  {
    return table;
  }

  public void setEmptyText(Supplier<String> emptyText)
  {
    this.emptyText = emptyText;
  }

  public void showEmptyText()
  {
    emptyLabel.setText(emptyText.get());
    emptyLabel.pack();
    // The label shows only while there are no rows; its text is fetched anew each time.
    emptyLabel.setVisible(items.isEmpty());
  }

  public void addListener(TableListener listener)
  {
    table.addListener(SWT.Selection, listener);
  }

  public void removeListener(TableListener listener)
  {
    table.removeListener(SWT.Selection, listener);
  }

  public void setContextMenu(ContextMenuProvider provider)
  {
    table.setMenu(provider.createMenu(table));
  }

  public void addKeyHandler(TableKeyListener listener)
  {
    // Registered as a traverse listener, so it sees traversal keys such as Tab, Return and the
    // arrows.
    table.addTraverseListener(listener);
  }

  public void addSelectionListener(Runnable listener)
  {
    // Each call wraps the runnable in a new listener, so removeListener cannot remove it.
    table.addListener(SWT.Selection, e -> listener.run());
  }

  public void addFocusListener(Runnable listener)
  {
    table.addListener(SWT.FocusIn, e -> listener.run());
  }
}
