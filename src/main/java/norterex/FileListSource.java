/*
 * A folder model: its root path, mark store and display settings.
 */
package norterex;

public record FileListSource(FilePath getRootPath, MarkStore getMarkStore, DisplaySettings getDisplayContext)
{
}
