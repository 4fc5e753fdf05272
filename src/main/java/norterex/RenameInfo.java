/*
 * A file's rename source, with flags for rename and unstaged.
 */
package norterex;

public record RenameInfo(FileRef getSource, boolean isRename, boolean isUnstaged)
{
}
