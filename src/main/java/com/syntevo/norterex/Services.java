package com.syntevo.norterex;

import norterex.HistoryService;
import norterex.ObjectDatabase;
import norterex.Preferences;
import norterex.RepositoryRegistry;
import org.eclipse.jgit.lib.Repository;

/**
 * The services that views share, over one opened repository.
 */
public final class Services
{
  private final RepositoryRegistry repositoryRegistry;
  private final Preferences preferences = new Preferences();
  private final HistoryService historyService = new HistoryService();
  private final ObjectDatabase objectDatabase;

  public Services(Repository repository)
  {
    repositoryRegistry = new RepositoryRegistry(repository);
    objectDatabase = new ObjectDatabase(repository);
  }

  public RepositoryRegistry getRepositoryRegistry()
  {
    return repositoryRegistry;
  }

  public Preferences getPreferences()
  {
    return preferences;
  }

  public HistoryService getHistoryService()
  {
    return historyService;
  }

  public ObjectDatabase getObjectDatabase()
  {
    return objectDatabase;
  }
}
