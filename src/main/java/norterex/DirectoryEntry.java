package norterex;

// A folder of the repository; its state is MODIFIED when a changed file lies below it.
public record DirectoryEntry(FilePath getPath, EntryState getState) implements TreeEntry, DirectoryItem
{
  public FilePath getFile()
  {
    return getPath;
  }

  @Override
  public EntryKind getKind()
  {
    return EntryKind.DIRECTORY;
  }
}
