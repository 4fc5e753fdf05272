/*
 * Layout alignments, each mapped to the SWT constant kept in swt.
 */
package norterex;

import org.eclipse.swt.SWT;

public enum Align
{
  FILL(SWT.FILL), BEGIN(SWT.BEGINNING);

  final int swt;

  Align(int swt)
  {
    this.swt = swt;
  }
}
