/*
 * Base for named columns that adds a settable usage and a text-rendering hook, leaving the
 * ordering and icon methods of Column to subclasses.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractColumn implements Column
{
  private final String name;
  private ColumnUsage usage;

  protected AbstractColumn(String name)
  {
    this.name = name;
  }

  protected void setUsage(ColumnUsage usage)
  {
    this.usage = usage;
  }

  protected abstract void renderText(@NotNull Object obj, @NotNull RenderContext context);
}
