package norterex;

public record RenameInfo(FileRef source, boolean rename, boolean unstaged)
{
  public FileRef getSource()
  {
    return source;
  }

  public boolean isRename()
  {
    return rename;
  }

  public boolean isUnstaged()
  {
    return unstaged;
  }
}
