package norterex;

import org.jetbrains.annotations.Nullable;

// What a table cell shows: icon, text, then details and suffix in the secondary style.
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
