package norterex;

import org.eclipse.swt.SWT;

public final class FileStates
{
  public static int getPanelStyle()
  {
    return SWT.NONE;
  }

  // Conflicts show whatever the visibility filter says.
  public static boolean isAlwaysShown(FileEntry entry)
  {
    return entry.getConflict() != null;
  }
}
