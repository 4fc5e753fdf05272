/*
 * Supplies a file-list column that shows each item either as its bare name or as its path relative
 * to the source's root, and sorts by that same text. pathText resolves the item's path through
 * resolvePath (commit items via CommitFileSupport, others via getPath), relativizes it against the
 * root and decorates commit items. Both compare and renderText go through pathText, so the sort
 * order always matches the shown text. createCellIcon picks a type icon by item kind and state,
 * asks the source's mark store for marks, and wraps the result in a StatusIconCell that reads this
 * column's level.
 */
package norterex;

import java.util.Collections;
import java.util.List;

import com.syntevo.norterex.TextStyle;
import org.jetbrains.annotations.NotNull;

/**
 * Column showing an item's name or its relative path.
 */
public final class PathColumn extends AbstractColumn
{
	/**
	 * Lets other code get the same root-relative path this column uses, without needing a column
	 * instance.
	 */
	public static FilePath pathOf(
			@NotNull final PathItem clFile,
			@NotNull final FileListSource cmSource,
			final ItemMode bmItemMode)
	{
		return resolvePath(clFile, cmSource.getRootPath(), bmItemMode);
	}

	public static Column nameColumn(final ItemMode bmItemMode, final int imTreeLevel, final @NotNull FileListSource cmSource)
	{
		return new PathColumn("Name", bmItemMode, imTreeLevel, cmSource, false);
	}

	/**
	 * Differs from nameColumn only in the header and the flag that makes pathText show the whole
	 * relative path instead of its last name.
	 */
	public static Column relativePathColumn(final ItemMode bmItemMode, final int imTreeLevel, final @NotNull FileListSource cmSource)
	{
		return new PathColumn("Relative Path", bmItemMode, imTreeLevel, cmSource, true);
	}

	private PathColumn(final String sName, final ItemMode bmItemMode, final int imTreeLevel, final @NotNull FileListSource cmSource, final boolean bmRelativePath)
	{
		super(sName);

		level = imTreeLevel;
		source = cmSource;
		relativePath = bmRelativePath;
		mode = bmItemMode;

		setUsage(ColumnUsage.DEFAULT);
	}

	@Override
	public int compare(final @NotNull Object obj1, final @NotNull Object obj2, final boolean bAscending)
	{
		// Every row object is cast to PathItem, so any other type throws ClassCastException.
		final PathItem clFile1 = (PathItem)obj1;
		final PathItem clFile2 = (PathItem)obj2;

		return compareByPath(clFile1, clFile2, bAscending);
	}

	public int compareByPath(final @NotNull PathItem clFile1, final @NotNull PathItem clFile2, final boolean bAscending)
	{
		final String sPath1 = pathText(clFile1);
		final String sPath2 = pathText(clFile2);

		// Sorting uses the displayed text, decoration included, so rows are ordered by what the
		// user reads.
		final int imComparison = CompareUtils.compareStrings(sPath1, sPath2);
		return CompareUtils.toSortOrder(imComparison, bAscending);
	}

	@Override
	public CellIcon createIcon(final @NotNull Object obj)
	{
		return createCellIcon((PathItem)obj);
	}

	public CellIcon createCellIcon(final @NotNull PathItem clFile)
	{
		final CellIcon clTypeIcon = iconOf(clFile);

		// Items that are neither DirectoryItem nor FileItem keep this empty list, so they never
		// get a mark.
		List<Mark> csMarks = Collections.emptyList();
		if (clFile instanceof DirectoryItem
		    || clFile instanceof FileItem)
		{
			// Paths are gathered in mixed mode whatever mode this column uses.
			final var csPaths = ItemPaths.getPaths(clFile, ItemMode.mixed);
			final var cmMarkStore = source.getMarkStore();
			csMarks = cmMarkStore.getMarks(csPaths, MarkScope.BOTH);
		}

		boolean bHasMarks = false;
		boolean bHasMarkMessages = false;

		if (!csMarks.isEmpty())
		{
			bHasMarks = true;

			// The loop does not stop early; the only result is whether any mark has a message.
			for (final Mark cmMark : csMarks)
			{
				if (cmMark.hasMessage())
				{
					bHasMarkMessages = true;
				}
			}
		}

		final int imTypeIconWidth = clTypeIcon.getWidth();
		// Height grows by 16 per level but never drops below the type icon's height: level 1 with
		// a 20-pixel icon gives 20, level 2 with a 16-pixel icon gives 32.
		int imCellHeight = 16 * level;
		imCellHeight = Math.max(imCellHeight, clTypeIcon.getHeight());
		// The type icon's width is passed as the base width, so the cell can place the mark to the
		// right of the icon.
		return new StatusIconCell(this, imCellHeight, clTypeIcon, bHasMarks, imTypeIconWidth, bHasMarkMessages);
	}

	@Override
	public void renderIcon(
			final @NotNull Object obj,
			final int imIconHeight,
			final @NotNull RenderContext cmRenderContext)
	{
		renderIcon((PathItem)obj, imIconHeight, cmRenderContext);
	}

	public void renderIcon(
			final @NotNull PathItem clFile,
			final int imIconHeight,
			final @NotNull RenderContext cmRenderContext)
	{
		// Only commit items draw state icons; any other item draws nothing here.
		if (clFile instanceof CommitFileItem)
		{
			final CommitFileItem clCommitListItem = (CommitFileItem)clFile;

			final var csStates = clCommitListItem.getStates();
			final var cmIcons = clCommitListItem.getIcons();
			final var clCommit = clCommitListItem.getCommit();
			final var cmContribution = clCommitListItem.getContribution();
			final var cmCommitListDisplayContext = source.getDisplayContext();

			CommitFileSupport.renderStateIcons(csStates, cmIcons, clCommit, cmContribution, cmRenderContext, cmCommitListDisplayContext);
		}
	}

	@Override
	protected void renderText(
			final @NotNull Object obj,
			final @NotNull RenderContext cmRenderContext)
	{
		renderText((PathItem)obj, cmRenderContext);
	}

	protected void renderText(
			final @NotNull PathItem clFile,
			final @NotNull RenderContext cmRenderContext)
	{
		final String sPath = pathText(clFile);

		String sName;
		if (relativePath)
		{
			// The folder part is shown in its own style, followed by the name.
			int imNameOffset;
			// The split needs an index above 0, so a path with no slash, or only a leading one, is
			// drawn whole in the normal style. For example, "src/Main.java" gives "src/" in the
			// secondary style and then "Main.java". The split runs on the decorated text, so any
			// slash added by the decoration counts too.
			imNameOffset = sPath.lastIndexOf('/');
			if (imNameOffset > 0)
			{
				final TextStyle cmFolderStyle = TextStyle.SECONDARY;
				final String sFolder = sPath.substring(0, imNameOffset + 1);
				cmRenderContext.appendText(sFolder, cmFolderStyle);
				sName = sPath.substring(imNameOffset + 1);
			}
			else
			{
				sName = sPath;
			}
		}
		else
		{
			// In name mode the text is already just the last name, so it is not split.
			sName = sPath;
		}

		cmRenderContext.appendText(sName);
	}

	private String pathText(final PathItem clFile)
	{
		String result;

		// The root is read on every call, so a changed root shows up at the next sort or render.
		final FilePath clRootPath = source.getRootPath();
		final FilePath clPath = resolvePath(clFile, clRootPath, mode);

		String sPath;
		if (relativePath)
		{
			sPath = clPath.toPathString();
		}
		else
		{
			sPath = clPath.getName();
		}

		result = sPath;

		if (clFile instanceof CommitFileItem)
		{
			final CommitFileItem clCommitListItem = (CommitFileItem)clFile;

			// The decoration starts from the undecorated path and also depends on this column's
			// mode.
			result = CommitFileSupport.decoratePath(sPath, clCommitListItem, mode);
		}

		return result;
	}

	private CellIcon iconOf(final PathItem clFile)
	{
		if (clFile instanceof CommitFileItem)
		{
			return itemIcon((CommitFileItem)clFile, mode);
		}
		else
		{
			// Any item that is not a commit item must be an Entry, or the cast throws.
			return fileTypeIcon((Entry)clFile);
		}
	}

	private static FilePath resolvePath(
			final @NotNull PathItem clFile,
			final @NotNull FilePath clRootPath,
			final @NotNull ItemMode bmItemMode)
	{
		FilePath clPath;

		if (clFile instanceof CommitFileItem)
		{
			clPath = CommitFileSupport.getPath((CommitFileItem)clFile, bmItemMode);
		}
		else
		{
			clPath = clFile.getPath();
		}

		// When relativeTo yields null, the unresolved path is kept instead of failing.
		final FilePath clResolvedPath = clPath.relativeTo(clRootPath);

		if (clResolvedPath != null)
		{
			clPath = clResolvedPath;
		}

		return clPath;
	}

	/**
	 * Directories share one OTHER icon for the missing, untracked, ignored and conflict states,
	 * while files get a separate icon for each. Any state other than these eight throws
	 * UnhandledCaseException carrying the state's text.
	 */
	public static CellIcon fileTypeIcon(final Entry clFile)
	{
		final EntryState csState = clFile.getState();
		final boolean bDirectory = clFile.getKind() == EntryKind.DIRECTORY;

		final IconKey cmIconKey;
		if (csState == EntryState.UNCHANGED)
		{
			cmIconKey = (bDirectory ? DirectoryIcons.UNCHANGED : FileIcons.UNCHANGED);
		}
		else if (csState == EntryState.MODIFIED)
		{
			cmIconKey = (bDirectory ? DirectoryIcons.MODIFIED : FileIcons.MODIFIED);
		}
		else if (csState == EntryState.ADDED)
		{
			cmIconKey = (bDirectory ? DirectoryIcons.ADDED : FileIcons.ADDED);
		}
		else if (csState == EntryState.REMOVED)
		{
			cmIconKey = (bDirectory ? DirectoryIcons.REMOVED : FileIcons.REMOVED);
		}
		else if (csState == EntryState.MISSING)
		{
			cmIconKey = (bDirectory ? DirectoryIcons.OTHER : FileIcons.MISSING);
		}
		else if (csState == EntryState.UNTRACKED)
		{
			cmIconKey = (bDirectory ? DirectoryIcons.OTHER : FileIcons.UNTRACKED);
		}
		else if (csState == EntryState.IGNORED)
		{
			cmIconKey = (bDirectory ? DirectoryIcons.OTHER : FileIcons.IGNORED);
		}
		else if (csState == EntryState.CONFLICT)
		{
			cmIconKey = (bDirectory ? DirectoryIcons.OTHER : FileIcons.CONFLICT);
		}
		else
		{
			throw new UnhandledCaseException(String.valueOf(csState));
		}

		return cmIconKey.getIcon();
	}

	public static CellIcon itemIcon(final CommitFileItem clCommitListItem, final @NotNull ItemMode bmItemMode)
	{
		WorkTreeState cmWorkTreeState;
		// In index mode the item's own work-tree state is ignored and CLEAN is used instead.
		if (bmItemMode == ItemMode.index)
		{
			cmWorkTreeState = WorkTreeState.CLEAN;
		}
		else
		{
			cmWorkTreeState = clCommitListItem.getWorkTreeState();
		}
		ChangeState cmIndexState = clCommitListItem.getIndexState();
		if (bmItemMode == ItemMode.wt)
		{
			// In wt mode the index state is converted with forWorkTree before the icon key is
			// chosen.
			cmIndexState = CommitFileSupport.forWorkTree(cmIndexState);
		}
		final var cmMarkLevels = clCommitListItem.getMarkLevels();
		final var clCommit = clCommitListItem.getCommit();
		final var cmContribution = clCommitListItem.getContribution();
		final var cmIconKey = CommitFileSupport.getIconKey(cmIndexState, cmWorkTreeState, cmMarkLevels, clCommit, cmContribution, bmItemMode);
		return cmIconKey.getIcon();
	}

	/**
	 * Package-private because StatusIconCell scales the mark's width, offset and size by it;
	 * createCellIcon also uses it for the cell height.
	 */
	final int level;

	@NotNull private final FileListSource source;
	/**
	 * Chooses between the full relative path and the last name, both in pathText and in the folder
	 * split in renderText.
	 */
	private final boolean relativePath;
	private final ItemMode mode;
}
