/*
 * Stores the given list of entries as passed, without copying it.
 */
package norterex;

import java.util.List;

public class SelectionState
{
  private final List entries;

  public SelectionState(List entries)
  {
    this.entries = entries;
  }

  public List getEntries()
  {
    return entries;
  }
}
