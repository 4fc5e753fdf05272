package norterex;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectLoader;

public interface ObjectSource
{
  // The object's type, size and content as text.
  String describe(ObjectLoader loader) throws IOException;
}
