package norterex;

// Tracks the active table; switching to the index on its own ends once the user switched by hand.
public final class ModeTracker
{
  private boolean manualSwitch;
  private boolean indexMode;
  private int indexCount;

  public void markManualSwitch()
  {
    manualSwitch = true;
  }

  public void setIndexMode(boolean indexMode)
  {
    this.indexMode = indexMode;
  }

  public void updateCounts(int workingTreeCount, int indexCount)
  {
    this.indexCount = indexCount;
  }

  public boolean isAutoSwitchAllowed()
  {
    return !manualSwitch && !indexMode && indexCount > 0;
  }
}
