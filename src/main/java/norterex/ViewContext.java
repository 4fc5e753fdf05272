/*
 * Record carrying one SWT Menu as its only component.
 */
package norterex;

public record ViewContext(org.eclipse.swt.widgets.Menu menu)
{
}
