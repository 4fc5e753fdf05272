package norterex;

import java.util.List;

// A file of a commit's file list, handed in by the callers that list a commit's files.
public interface CommitFileItem extends PathItem
{
  // The file's change against each parent of the commit.
  List<ChangeState> getStates();

  // Further icons shown after the state icons.
  List<IconKey> getIcons();

  String getCommit();

  // Bit i is set when the change comes from parent i.
  int getContribution();

  ChangeState getIndexState();

  WorkTreeState getWorkTreeState();

  int getMarkLevels();
}
