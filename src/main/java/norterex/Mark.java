/*
 * A mark with optional text; hasMessage is false for null or empty text.
 */
package norterex;

public record Mark(String message)
{
  public boolean hasMessage()
  {
    return message != null && !message.isEmpty();
  }
}
