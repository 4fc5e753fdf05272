package norterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest
{
  @Test
  void readsTheRepositoryIntoTheWindow(@TempDir Path dir) throws Exception
  {
    Main main = Fixture.open(Fixture.repository(dir));
    RepositoryState state = main.files.getSelection();
    Map<String, FileEntry> entries = new HashMap<>();
    state.getFileEntries().forEach(entry -> entries.put(entry.getPath().toPathString(), entry));

    assertEquals(FileStatus.MODIFIED, entries.get("src/main/A.java").getStatus());
    assertEquals(EntryState.UNCHANGED, entries.get("src/main/A.java").getEntryState());
    assertNull(entries.get("src/main/B.java").getStatus());
    assertEquals(EntryState.MODIFIED, entries.get("docs/readme.md").getEntryState());
    assertEquals(FileStatus.UNTRACKED, entries.get("src/main/New.java").getStatus());
    assertEquals(FileStatus.RENAMED, entries.get("docs/new.txt").getStatus());
    assertEquals(new FilePath("docs/old.txt"), entries.get("docs/new.txt").getRenameInfo().getSource().getFile());
    assertEquals(EntryState.REMOVED, entries.get("docs/old.txt").getEntryState());
    assertEquals(EntryState.MODIFIED, state.getDirectoryMap().get(new FilePath("src/main")).getState());

    List<Table> tables = Fixture.tables(main.files.getControl());
    assertEquals(List.of("docs/new.txt", "docs/old.txt", "docs/readme.md", "src/main/A.java", "src/main/B.java", "src/main/New.java"), Fixture.names(tables.get(0)));
  }
}
