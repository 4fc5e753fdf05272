package norterex;

public enum LfsState
{
  none(LfsWarning.none),
  // The working tree holds the pointer file, not the object's content.
  pointer(LfsWarning.notFetched);

  public final LfsWarning warning;

  LfsState(LfsWarning warning)
  {
    this.warning = warning;
  }
}
