/*
 * A final class that declares no fields or methods.
 */
package norterex;

public final class FileSource
{
}
