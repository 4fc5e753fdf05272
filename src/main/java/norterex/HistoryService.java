package norterex;

import java.io.IOException;

import org.eclipse.jgit.errors.RevisionSyntaxException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.jetbrains.annotations.Nullable;

public final class HistoryService
{
  // The object that a full or short id or a revision such as HEAD~1 names, null when none.
  @Nullable
  public ObjectId resolve(Repository repository, String revision)
  {
    try
    {
      ObjectId id = repository.resolve(revision);
      return id != null && repository.getObjectDatabase().has(id) ? id : null;
    }
    catch (IOException | RevisionSyntaxException e)
    {
      return null;
    }
  }
}
