/*
 * Renders a Git object read through JGit as text under a header that names its type and size.
 */
package norterex;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;

// Commits and tags as their text, blobs decoded with the charset, trees as their entries.
public final class DefaultObjectSource implements ObjectSource
{
  private final Charset charset;

  public DefaultObjectSource(SettingsStore settings, Charset charset)
  {
    this.charset = charset;
  }

  @Override
  public String describe(ObjectLoader loader) throws IOException
  {
    byte[] data = loader.getBytes();
    // The header ends in a blank line, e.g. "blob, 12 bytes" followed by two newlines for a
    // 12-byte blob.
    String header = Constants.typeString(loader.getType()) + ", " + loader.getSize() + " bytes\n\n";
    if (loader.getType() != Constants.OBJ_TREE)
    {
      return header + new String(data, loader.getType() == Constants.OBJ_BLOB ? charset : StandardCharsets.UTF_8);
    }
    StringBuilder text = new StringBuilder(header);
    CanonicalTreeParser parser = new CanonicalTreeParser();
    // The parser walks the raw tree bytes one entry per step until eof.
    for (parser.reset(data); !parser.eof(); parser.next())
    {
      // Each entry becomes one line: mode, object type, object id, a tab, then the entry's path.
      text.append(parser.getEntryFileMode()).append(' ').append(Constants.typeString(parser.getEntryFileMode().getObjectType()))
          .append(' ').append(parser.getEntryObjectId().name()).append('\t').append(parser.getEntryPathString()).append('\n');
    }
    return text.toString();
  }
}
