/*
 * Cell contents that a label provider fills before painting; text and suffix start empty.
 */
package norterex;

import org.jetbrains.annotations.Nullable;

public final class CellData
{
  @Nullable IconDescriptor icon;
  String text = "";
  @Nullable String details;
  String suffix = "";
  int indent;

  public void setIndent(int indent)
  {
    this.indent = indent;
  }
}
