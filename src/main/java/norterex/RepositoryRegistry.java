/*
 * Record giving access to one JGit repository.
 */
package norterex;

import org.eclipse.jgit.lib.Repository;

public record RepositoryRegistry(Repository getRepository)
{
}
