package norterex;

import java.util.List;

// A file of a commit's file list, handed in by the callers that list a commit's files.
public interface CommitFileItem extends PathItem
{
  List<ChangeState> getStates();

  List<IconKey> getIcons();

  String getCommit();

  // Bit i is set when the change comes from parent i.
  int getContribution();

  ChangeState getIndexState();

  WorkTreeState getWorkTreeState();

  int getMarkLevels();
}
