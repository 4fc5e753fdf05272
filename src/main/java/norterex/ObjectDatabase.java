/*
 * Wraps a repository; the enabled check is true while its object database exists.
 */
package norterex;

import java.util.function.BooleanSupplier;

import org.eclipse.jgit.lib.Repository;

public record ObjectDatabase(Repository repository)
{
  public BooleanSupplier getEnabledState()
  {
    return () -> repository.getObjectDatabase().exists();
  }
}
