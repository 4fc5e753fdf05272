package norterex;

public record LfsInfo(LfsState state)
{
  public static final LfsInfo NONE = new LfsInfo(LfsState.none);

  public LfsState getState()
  {
    return state;
  }
}
