package norterex;

import java.util.function.BooleanSupplier;

import org.eclipse.jgit.lib.Repository;

public final class ObjectDatabase
{
  private final Repository repository;

  public ObjectDatabase(Repository repository)
  {
    this.repository = repository;
  }

  /**
   * True while the repository's object database exists.
   */
  public BooleanSupplier getEnabledState()
  {
    return () -> repository.getObjectDatabase().exists();
  }
}
