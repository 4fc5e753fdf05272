/*
 * Bundles four services in one record; the repository constructor creates all four, handing the
 * JGit repository to the registry and the object database.
 */
package com.syntevo.norterex;

import norterex.HistoryService;
import norterex.ObjectDatabase;
import norterex.Preferences;
import norterex.RepositoryRegistry;
import org.eclipse.jgit.lib.Repository;

public record Services(RepositoryRegistry getRepositoryRegistry, Preferences getPreferences, HistoryService getHistoryService, ObjectDatabase getObjectDatabase)
{
  public Services(Repository repository)
  {
    this(new RepositoryRegistry(repository), new Preferences(), new HistoryService(), new ObjectDatabase(repository));
  }
}
