/*
 * A reference to one file by its repository path.
 */
package norterex;

public record FileRef(FilePath getFile)
{
}
