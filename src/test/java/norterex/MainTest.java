/*
 * Opens the fixture repository and checks the states the window read for changed files and the src
 * folder.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest
{
  @Test
  void readsTheRepositoryIntoTheWindow(@TempDir Path dir) throws Exception
  {
    RepositoryState state = Fixture.open(Fixture.repository(dir)).files.getSelection();
    // toMap throws on duplicate keys, so each path may appear only once among the entries.
    Map<String, FileEntry> entries = state.getFileEntries().stream().collect(Collectors.toMap(entry -> entry.getPath().toPathString(), entry -> entry));
    assertEquals(FileStatus.MODIFIED, entries.get("src/main/A.java").getStatus());
    assertEquals(EntryState.MODIFIED, entries.get("docs/readme.md").getEntryState());
    assertEquals(FileStatus.UNTRACKED, entries.get("src/main/New.java").getStatus());
    // The rename is kept on new.txt while old.txt remains as its own removed entry.
    assertEquals(new FilePath("docs/old.txt"), entries.get("docs/new.txt").getRenameInfo().getSource().getFile());
    assertEquals(EntryState.REMOVED, entries.get("docs/old.txt").getEntryState());
    assertEquals(EntryState.MODIFIED, state.getDirectoryMap().get(new FilePath("src")).getState());
  }
}
