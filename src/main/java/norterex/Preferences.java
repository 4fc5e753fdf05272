package norterex;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Preferences
{
  // The object options: the charset that blobs are shown in.
  private final ValueHolder<Charset> objectOptions = new ValueHolder<>(StandardCharsets.UTF_8);

  public ValueHolder<Charset> getObjectOptions()
  {
    return objectOptions;
  }
}
