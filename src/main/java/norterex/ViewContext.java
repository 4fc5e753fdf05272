package norterex;

// Where a tool view lives: the menu that holds its actions.
public record ViewContext(org.eclipse.swt.widgets.Menu menu)
{
}
