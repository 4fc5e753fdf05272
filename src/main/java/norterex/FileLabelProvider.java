/*
 * Base for the label providers that a FileTable paints through, generic in its row type.
 * Subclasses supply a row's path, icon, marker, badge, ordering and extra painting; fillCell turns
 * the first four into the cell the table draws.
 */
package norterex;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FileLabelProvider<T>
{
  public static final ColumnDefinition NAME_COLUMN = new ColumnDefinition(2, "Name");

  protected final FileIcons icons;
  protected final FileTable tree;

  protected FileLabelProvider(FileIcons icons, FileTable tree)
  {
    this.icons = icons;
    this.tree = tree;
  }

  protected abstract FilePath getPath(@NotNull T node);

  @Nullable
  public abstract IconDescriptor getIcon(@NotNull T node);

  protected abstract int paintCell(@NotNull T node, int x, int y, int width, int height, GC gc, Display display);

  protected abstract int compareNodes(@NotNull T left, @NotNull T right, boolean ascending);

  @Nullable
  protected abstract FileRef getMarker(@NotNull T node);

  @Nullable
  protected abstract Pair getBadge(@NotNull T node);

  public void fillCell(@NotNull T node, int columnIndex, @NotNull CellData cell)
  {
    FilePath path = getPath(node);
    cell.icon = getIcon(node);
    // With showRoot the whole path shows; otherwise only its last segment does.
    cell.text = tree.isShowRoot() ? path.toPathString() : path.getName();
    FileRef marker = getMarker(node);
    Pair badge = getBadge(node);
    // E.g. marker path "a/b.txt" and badge second "2" give two spaces, the arrow and "a/b.txt",
    // then "  [2]"; with neither the suffix stays empty.
    cell.suffix = (marker != null ? "  \u2190 " + marker.getFile().toPathString() : "") + (badge != null ? "  [" + badge.second + "]" : "");
  }
}
