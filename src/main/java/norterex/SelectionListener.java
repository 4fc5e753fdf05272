/*
 * Callback receiving the selected directory, repository selection and focus flag.
 */
package norterex;

import org.jetbrains.annotations.Nullable;

public interface SelectionListener
{
  void accept(@Nullable DirectoryEntry selectedDirectory, @Nullable RepositoryState selection, boolean focused);
}
