/*
 * Turns a loaded git object into the text a view shows.
 */
package norterex;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectLoader;

public interface ObjectSource
{
  String describe(ObjectLoader loader) throws IOException;
}
