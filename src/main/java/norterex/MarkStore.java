/*
 * Keeps marks per path in insertion order. getMarks returns the marks of the given paths joined in
 * the collection's order, and a path without marks adds nothing.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MarkStore
{
  private final Map<FilePath, List<Mark>> marks = new HashMap<>();

  public void add(FilePath path, Mark mark)
  {
    // A path's list is created on its first mark, and duplicates are kept.
    marks.computeIfAbsent(path, p -> new ArrayList<>()).add(mark);
  }

  public List<Mark> getMarks(Collection<FilePath> paths, MarkScope scope)
  {
    List<Mark> result = new ArrayList<>();
    for (FilePath path : paths)
    {
      result.addAll(marks.getOrDefault(path, List.of()));
    }
    return result;
  }
}
