package norterex;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// The object options are the charset that blobs are shown in.
public record Preferences(ValueHolder<Charset> getObjectOptions)
{
  public Preferences()
  {
    this(new ValueHolder<>(StandardCharsets.UTF_8));
  }
}
