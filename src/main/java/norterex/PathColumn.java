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
	 * Resolves the item's path against the list's root, as the column itself does when it renders.
	 */
	public static FilePath pathOf(
			@NotNull final PathItem clCommitFile,
			@NotNull final FileListSource cmCommitList,
			final ItemMode bmItemIconType)
	{
		FilePath result;

		final FilePath clRootPath = cmCommitList.getRootPath();

		result = resolvePath(clCommitFile, clRootPath, bmItemIconType);

		return result;
	}

	/**
	 * Shows only the last path element.
	 */
	public static Column nameColumn(final ItemMode bmItemIconType, final int imTreeLevel, final @NotNull FileListSource cmCommitList)
	{
		final String sIconName = "Name";

		final Column piColumn;
		piColumn = new PathColumn(sIconName, bmItemIconType, imTreeLevel, cmCommitList, false);

		return piColumn;
	}

	/**
	 * Shows the whole path below the root, with the folder part drawn in a secondary style.
	 */
	public static Column relativePathColumn(final ItemMode bmItemIconType, final int imTreeLevel, final @NotNull FileListSource cmCommitList)
	{
		final String sIconName = "Relative Path";

		final Column piColumn;
		piColumn = new PathColumn(sIconName, bmItemIconType, imTreeLevel, cmCommitList, true);

		return piColumn;
	}

	private PathColumn(final String sIconName, final ItemMode bmItemIconType, final int imTreeLevel, final @NotNull FileListSource cmCommitList, final boolean bmRelativePath)
	{
		super(sIconName);

		level = imTreeLevel;
		source = cmCommitList;
		relativePath = bmRelativePath;
		mode = bmItemIconType;

		final var bmUsage = ColumnUsage.DEFAULT;
		setUsage(bmUsage);
	}

	@Override
	public int compare(final @NotNull Object obj1, final @NotNull Object obj2, final boolean bRecommendedAsc)
	{
		// Every row object must be a PathItem; any other type throws ClassCastException.
		final PathItem clFile1 = (PathItem)obj1;
		final PathItem clFile2 = (PathItem)obj2;

		return compareByPath(clFile1, clFile2, bRecommendedAsc);
	}

	public int compareByPath(final @NotNull PathItem clFile1, final @NotNull PathItem clFile2, final boolean bRecommendedAsc)
	{
		int result;

		// Sorting uses the same text that is displayed, including the commit-file decoration, so
		// the order matches what the user reads.
		final String sPath1 = pathText(clFile1);
		final String sPath2 = pathText(clFile2);

		final var cmTextComparator = CompareUtils.compareStrings(sPath1, sPath2);
		result = CompareUtils.toSortOrder(cmTextComparator, bRecommendedAsc);

		return result;
	}

	@Override
	public CellIcon createIcon(final @NotNull Object obj)
	{
		CellIcon result;

		final PathItem clFile = (PathItem)obj;

		result = createCellIcon(clFile);

		return result;
	}

	public CellIcon createCellIcon(final @NotNull PathItem clFile)
	{
		CellIcon result;

		final CellIcon clTypeIcon = iconOf(clFile);

		// Only directory and file items look up marks; every other item gets an empty list and so
		// shows no mark.
		List<Mark> csMarks = Collections.emptyList();
		if (clFile instanceof DirectoryItem
		    || clFile instanceof FileItem)
		{
			final var csParentPaths = ItemPaths.getPaths(clFile, ItemMode.mixed);
			final var cmGitObjects = source.getMarkStore();
			csMarks = cmGitObjects.getMarks(csParentPaths, MarkScope.BOTH);
		}

		boolean bHasMarks = false;
		boolean bHasMarkMessages = false;

		if (!csMarks.isEmpty())
		{
			bHasMarks = true;

			// One mark with a message is enough to have the mark painted highlighted.
			for (final Mark cmMark : csMarks)
			{
				if (cmMark.hasMessage())
				{
					bHasMarkMessages = true;
				}
			}
		}

		final int imTypeIconWidth = clTypeIcon.getWidth();
		// The cell is at least 16 px per tree level tall, e.g. level 2 gives 32 unless the type
		// icon is taller.
		int imCellHeight = 16 * level;
		imCellHeight = Math.max(imCellHeight, clTypeIcon.getHeight());
		result = new StatusIconCell(this, imCellHeight, clTypeIcon, bHasMarks, imTypeIconWidth, bHasMarkMessages);

		return result;
	}

	@Override
	public void renderIcon(
			final @NotNull Object obj,
			final int imIconHeight,
			final @NotNull RenderContext cmRenderContext)
	{
		final PathItem clFile = (PathItem)obj;

		renderIcon(clFile, imIconHeight, cmRenderContext);
	}

	public void renderIcon(
			final @NotNull PathItem clFile,
			final int imIconHeight,
			final @NotNull RenderContext cmRenderContext)
	{
		// Only commit-file items draw state icons; other items leave this area empty.
		if (clFile instanceof CommitFileItem)
		{
			final CommitFileItem clCommitListItem = (CommitFileItem)clFile;

			final var cs = clCommitListItem.getStates();
			final var cmIcons = clCommitListItem.getIcons();
			final var clCommit = clCommitListItem.getCommit();
			final var cmContribution = clCommitListItem.getContribution();
			final var cmCommitListDisplayContext = source.getDisplayContext();

			CommitFileSupport.renderStateIcons(cs, cmIcons, clCommit, cmContribution, cmRenderContext, cmCommitListDisplayContext);
		}
	}

	@Override
	protected void renderText(
			final @NotNull Object obj,
			final @NotNull RenderContext cmRenderContext)
	{
		final PathItem clFile = (PathItem)obj;

		renderText(clFile, cmRenderContext);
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
			// Index 0 is excluded, so a path with no slash, or only a leading one, is drawn whole
			// as the name. For "src/main/A.java", "src/main/" is drawn in the secondary style and
			// "A.java" in the default style.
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
			sName = sPath;
		}

		cmRenderContext.appendText(sName);
	}

	private String pathText(final PathItem clFile)
	{
		String result;

		final FilePath clRootPath = source.getRootPath();
		final FilePath clPath = resolvePath(clFile, clRootPath, mode);

		final boolean bBasicRelativePath = relativePath;
		String sPath;
		if (bBasicRelativePath)
		{
			sPath = clPath.toPathString();
		}
		else
		{
			sPath = clPath.getName();
		}

		result = sPath;

		// Decoration is applied after choosing name or full path, so both column variants show it.
		if (clFile instanceof CommitFileItem)
		{
			final CommitFileItem clCommitListItem = (CommitFileItem)clFile;

			final ItemMode bmItemIconType = mode;
			result = CommitFileSupport.decoratePath(sPath, clCommitListItem, bmItemIconType);
		}

		return result;
	}

	private CellIcon iconOf(final PathItem clFile)
	{
		CellIcon icon;

		if (clFile instanceof CommitFileItem)
		{
			final CommitFileItem clCommitListItem = (CommitFileItem)clFile;

			icon = itemIcon(clCommitListItem, mode);
		}
		else
		{
			// An item that is not a commit-file item must be an Entry, or the cast throws.
			icon = fileTypeIcon((Entry)clFile);
		}

		return icon;
	}

	private static FilePath resolvePath(
			final @NotNull PathItem clCommitListItem,
			final @NotNull FilePath clRootPath,
			final @NotNull ItemMode bmItemIconType)
	{
		FilePath result;

		FilePath clPath;

		if (clCommitListItem instanceof CommitFileItem)
		{
			clPath = CommitFileSupport.getPath((CommitFileItem)clCommitListItem, bmItemIconType);
		}
		else
		{
			clPath = clCommitListItem.getPath();
		}

		final FilePath clResolvedPath = clPath.relativeTo(clRootPath);

		// When the path cannot be made relative to the root, the item's own path is kept.
		if (clResolvedPath != null)
		{
			clPath = clResolvedPath;
		}

		result = clPath;

		return result;
	}

	public static CellIcon fileTypeIcon(final Entry clFile)
	{
		CellIcon icIcon;

		final EntryState csType = clFile.getState();
		final EntryKind csPerformanceKind = clFile.getKind();
		final boolean bBasicExpand = (csPerformanceKind == EntryKind.DIRECTORY);

		final IconKey cmIconKey;
		if (csType == EntryState.UNCHANGED)
		{
			cmIconKey = (bBasicExpand ? DirectoryIcons.UNCHANGED : FileIcons.UNCHANGED);
		}
		else if (csType == EntryState.MODIFIED)
		{
			cmIconKey = (bBasicExpand ? DirectoryIcons.MODIFIED : FileIcons.MODIFIED);
		}
		else if (csType == EntryState.ADDED)
		{
			cmIconKey = (bBasicExpand ? DirectoryIcons.ADDED : FileIcons.ADDED);
		}
		else if (csType == EntryState.REMOVED)
		{
			cmIconKey = (bBasicExpand ? DirectoryIcons.REMOVED : FileIcons.REMOVED);
		}
		else if (csType == EntryState.MISSING)
		{
			// Directories share one OTHER icon for missing, untracked, ignored and conflict
			// states.
			cmIconKey = (bBasicExpand ? DirectoryIcons.OTHER : FileIcons.MISSING);
		}
		else if (csType == EntryState.UNTRACKED)
		{
			cmIconKey = (bBasicExpand ? DirectoryIcons.OTHER : FileIcons.UNTRACKED);
		}
		else if (csType == EntryState.IGNORED)
		{
			cmIconKey = (bBasicExpand ? DirectoryIcons.OTHER : FileIcons.IGNORED);
		}
		else if (csType == EntryState.CONFLICT)
		{
			cmIconKey = (bBasicExpand ? DirectoryIcons.OTHER : FileIcons.CONFLICT);
		}
		else
		{
			// Every EntryState needs its own branch here; an unlisted state fails at render time.
			throw new UnhandledCaseException(String.valueOf(csType));
		}

		icIcon = cmIconKey.getIcon();

		return icIcon;
	}

	public static CellIcon itemIcon(final CommitFileItem clCommitListItem, final @NotNull ItemMode bmItemIconType)
	{
		CellIcon result;

		WorkTreeState cmItemIconOverrides;
		// In index mode, work-tree changes never affect the icon.
		if (bmItemIconType == ItemMode.index)
		{
			cmItemIconOverrides = WorkTreeState.CLEAN;
		}
		else
		{
			cmItemIconOverrides = clCommitListItem.getWorkTreeState();
		}
		final ChangeState cmFileStatus = clCommitListItem.getIndexState();
		ChangeState cmTypeIndex = cmFileStatus;
		// In work-tree mode, the index state is mapped through forWorkTree before the icon is
		// chosen.
		if (bmItemIconType == ItemMode.wt)
		{
			cmTypeIndex = CommitFileSupport.forWorkTree(cmTypeIndex);
		}
		final var cmMarkLevels = clCommitListItem.getMarkLevels();
		final var cmUserProperties = clCommitListItem.getCommit();
		final var cmAlgorithmStatuses = clCommitListItem.getContribution();
		final var cmIconKey = CommitFileSupport.getIconKey(cmTypeIndex, cmItemIconOverrides, cmMarkLevels, cmUserProperties, cmAlgorithmStatuses, bmItemIconType);
		result = cmIconKey.getIcon();

		return result;
	}

	/**
	 * Package-private so StatusIconCell can scale the mark to the tree level.
	 */
	final int level;

	@NotNull private final FileListSource source;
	private final boolean relativePath;
	private final ItemMode mode;
}
