package norterex;

// A listener that callers put on a file table; it hears the table's selection events.
public interface TableListener extends org.eclipse.swt.widgets.Listener
{
}
