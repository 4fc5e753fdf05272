/*
 * Path operations work on the string alone, without the file system, and paths sort by plain
 * string comparison.
 */
package norterex;

import org.jetbrains.annotations.Nullable;

// A repository-relative path with '/' separators; the root is the empty path.
public record FilePath(String path) implements Comparable<FilePath>
{
  public static final FilePath ROOT = new FilePath("");

  public boolean isRoot()
  {
    return path.isEmpty();
  }

  public String getName()
  {
    return isRoot() ? "/" : path.substring(path.lastIndexOf('/') + 1);
  }

  public String toPathString()
  {
    return path;
  }

  @Nullable
  public FilePath getParent()
  {
    // E.g. "a/b/c" gives "a/b", "a" gives ROOT, and the root has no parent.
    return isRoot() ? null : new FilePath(path.substring(0, Math.max(0, path.lastIndexOf('/'))));
  }

  public boolean contains(FilePath other)
  {
    // The added "/" keeps "ab" from counting as inside "a"; the root contains every path.
    return isRoot() || other.path.equals(path) || other.path.startsWith(path + "/");
  }

  @Nullable
  public FilePath relativeTo(FilePath root)
  {
    if (root.isRoot() || equals(root))
    {
      return root.isRoot() ? this : ROOT;
    }
    // E.g. "a/b/c" relative to "a" is "b/c"; a path outside root gives null.
    return path.startsWith(root.path + "/") ? new FilePath(path.substring(root.path.length() + 1)) : null;
  }

  @Override
  public int compareTo(FilePath other)
  {
    return path.compareTo(other.path);
  }
}
