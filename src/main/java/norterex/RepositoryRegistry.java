package norterex;

import org.eclipse.jgit.lib.Repository;

public record RepositoryRegistry(Repository repository)
{
  public Repository getRepository()
  {
    return repository;
  }
}
