package norterex;

public record FileRef(FilePath file)
{
  public FilePath getFile()
  {
    return file;
  }
}
