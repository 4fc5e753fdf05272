package norterex;

// A file of a list that a caller hands in.
public interface FileItem extends PathItem, Entry
{
}
