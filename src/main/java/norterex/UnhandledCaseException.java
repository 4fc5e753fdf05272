/*
 * Unchecked exception whose message names the value no branch handled.
 */
package norterex;

public final class UnhandledCaseException extends RuntimeException
{
  public UnhandledCaseException(String value)
  {
    super("Unhandled case: " + value);
  }
}
