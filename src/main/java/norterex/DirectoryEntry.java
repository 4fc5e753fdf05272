package norterex;

/**
 * A folder of the repository; its state is MODIFIED when a changed file lies below it.
 */
public record DirectoryEntry(FilePath path, EntryState state) implements TreeEntry, DirectoryItem
{
  public FilePath getFile()
  {
    return path;
  }

  @Override
  public FilePath getPath()
  {
    return path;
  }

  @Override
  public EntryState getState()
  {
    return state;
  }

  @Override
  public EntryKind getKind()
  {
    return EntryKind.DIRECTORY;
  }
}
