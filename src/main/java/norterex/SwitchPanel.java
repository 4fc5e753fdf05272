/*
 * A composite whose child pages are shown one at a time. setPlaceholder leaves only the given
 * child visible, or shows every child when passed null.
 */
package norterex;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.Nullable;

public final class SwitchPanel extends Composite
{
  private @Nullable Control placeholder;

  public SwitchPanel(Composite parent, int style)
  {
    super(parent, style);
    GridLayout layout = new GridLayout();
    layout.marginWidth = layout.marginHeight = 0;
    setLayout(layout);
  }

  public void setStyle(String style)
  {
    ThemeColors.applyBackground(style, this);
  }

  public void setPlaceholder(@Nullable Control placeholder)
  {
    this.placeholder = placeholder;
    for (Control page : getChildren())
    {
      // Hidden pages are also excluded from the grid so the visible one takes their space. Every
      // child therefore needs GridData as its layout data.
      boolean visible = placeholder == null || page == placeholder;
      page.setVisible(visible);
      ((GridData) page.getLayoutData()).exclude = !visible;
    }
    // Lays the panel out again because visibility and exclusion have changed.
    layout(true);
  }

  @Nullable
  public Control getPlaceholder()
  {
    return placeholder;
  }
}
