package norterex;

// What a file list shows: its root path, the marks and the display settings.
public record FileListSource(FilePath getRootPath, MarkStore getMarkStore, DisplaySettings getDisplayContext)
{
}
