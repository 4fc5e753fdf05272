package norterex;

import org.jetbrains.annotations.Nullable;

/**
 * What a table cell shows: icon, text, details and suffix in the secondary style.
 */
public final class CellData
{
  @Nullable IconDescriptor icon;
  String text = "";
  @Nullable String details;
  String suffix = "";
  int indent;

  public void setIcon(@Nullable IconDescriptor icon)
  {
    this.icon = icon;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public void setDetails(@Nullable String details)
  {
    this.details = details;
  }

  public void setSuffix(String suffix)
  {
    this.suffix = suffix;
  }

  public void setIndent(int indent)
  {
    this.indent = indent;
  }
}
