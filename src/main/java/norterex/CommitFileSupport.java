package norterex;

import java.util.List;

public final class CommitFileSupport
{
  public static FilePath getPath(CommitFileItem item, ItemMode mode)
  {
    return item.getPath();
  }

  // Outside index mode a changed working-tree file gets " *", a missing one " (missing)".
  public static String decoratePath(String path, CommitFileItem item, ItemMode mode)
  {
    WorkTreeState state = item.getWorkTreeState();
    if (mode == ItemMode.index || state == WorkTreeState.CLEAN)
    {
      return path;
    }
    return path + (state == WorkTreeState.MISSING ? " (missing)" : " *");
  }

  // In the working tree a renamed file stands at its new path as a new file.
  public static ChangeState forWorkTree(ChangeState state)
  {
    return state == ChangeState.RENAMED ? ChangeState.ADDED : state;
  }

  public static IconKey getIconKey(ChangeState state, WorkTreeState workTreeState, int markLevels, String commit, int contribution, ItemMode mode)
  {
    if (workTreeState == WorkTreeState.MISSING)
    {
      return FileIcons.MISSING;
    }
    if (workTreeState == WorkTreeState.MODIFIED && state != ChangeState.ADDED)
    {
      return FileIcons.MODIFIED;
    }
    return switch (state)
    {
      case UNCHANGED -> FileIcons.UNCHANGED;
      case ADDED -> FileIcons.ADDED;
      case MODIFIED, RENAMED -> FileIcons.MODIFIED;
      case REMOVED -> FileIcons.REMOVED;
    };
  }

  // One icon for the change against each parent the change comes from, then the item's icons.
  public static void renderStateIcons(List<ChangeState> states, List<IconKey> icons, String commit, int contribution, RenderContext context, DisplaySettings settings)
  {
    for (int i = 0; i < states.size(); i++)
    {
      if ((contribution & 1 << i) != 0)
      {
        context.appendIcon(getIconKey(states.get(i), WorkTreeState.CLEAN, 0, commit, contribution, ItemMode.index));
      }
    }
    icons.forEach(context::appendIcon);
  }
}
