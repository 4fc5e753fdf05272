/*
 * Draws the type icon and an optional mark that createCellIcon prepared, centered vertically in
 * the row. The mark's size and position are computed from the owner column's level each time they
 * are needed, not at construction.
 */
package norterex;

import org.eclipse.swt.graphics.GC;
import org.jetbrains.annotations.NotNull;

/**
 * @see PathColumn#createCellIcon(PathItem)
 */
class StatusIconCell implements CellIcon
{
	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	public int getWidth()
	{
		// At level 1, a 16-pixel icon with a mark is 16 + 18 = 34 wide.
		return icon.getWidth() + (marked ? 18 * owner.level : 0);
	}

	@Override
	public void paint(final int imX, final int imY, final int imTargetHeight, final @NotNull GC clGraphicsContext)
	{
		// Centers the cell in the row: a target height of 24 with a height of 16 puts the top 4
		// pixels down.
		final int imCellY = imY + (imTargetHeight - height) / 2;
		icon.paint(imX, imCellY, icon.getHeight(), clGraphicsContext);
		if (marked)
		{
			// The mark starts 2 per level after the base width and is 16 per level wide, filling
			// exactly the 18 per level that getWidth adds.
			MarkPainter.paintMark(imX + baseWidth + 2 * owner.level, imCellY, 16 * owner.level, highlighted, true, clGraphicsContext);
		}
	}

	StatusIconCell(final PathColumn owner, final int height, final CellIcon icon, final boolean marked, final int baseWidth, final boolean highlighted)
	{
		this.owner = owner;
		this.height = height;
		this.icon = icon;
		this.marked = marked;
		this.baseWidth = baseWidth;
		this.highlighted = highlighted;
	}

	final PathColumn owner;

	final int height;

	final CellIcon icon;

	final boolean marked;

	final int baseWidth;

	final boolean highlighted;
}
