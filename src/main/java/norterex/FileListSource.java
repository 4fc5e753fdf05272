package norterex;

/**
 * What a file list shows: its root path, the marks and the display settings.
 */
public record FileListSource(FilePath rootPath, MarkStore markStore, DisplaySettings displayContext)
{
  public FilePath getRootPath()
  {
    return rootPath;
  }

  public MarkStore getMarkStore()
  {
    return markStore;
  }

  public DisplaySettings getDisplayContext()
  {
    return displayContext;
  }
}
