/*
 * Text styles for painted cells, each holding the SWT system color constant it uses.
 */
package com.syntevo.norterex;

import org.eclipse.swt.SWT;

public enum TextStyle
{
  DEFAULT(SWT.COLOR_LIST_FOREGROUND), SECONDARY(SWT.COLOR_DARK_GRAY);

  public final int color;

  TextStyle(int color)
  {
    this.color = color;
  }
}
