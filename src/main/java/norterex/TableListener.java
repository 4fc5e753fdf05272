/*
 * An SWT Listener under its own type name, adding nothing.
 */
package norterex;

public interface TableListener extends org.eclipse.swt.widgets.Listener
{
}
