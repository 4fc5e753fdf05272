/*
 * Tests the path columns without a window: a recording render context captures drawn text with its
 * style, and hand-built entries drive the icon lookups and comparisons.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.syntevo.norterex.TextStyle;
import org.junit.jupiter.api.Test;

class PathColumnTest
{
  private static final FileListSource SOURCE = new FileListSource(FilePath.ROOT, new MarkStore(), new DisplaySettings(true));

  /**
   * Components are named like the CommitFileItem getters, so the record's accessors implement that
   * interface.
   */
  record Item(FilePath getPath, List<ChangeState> getStates, List<IconKey> getIcons, String getCommit, int getContribution,
              ChangeState getIndexState, WorkTreeState getWorkTreeState, int getMarkLevels) implements CommitFileItem
  {
  }

  private static DirectoryEntry path(String path)
  {
    return new DirectoryEntry(new FilePath(path), EntryState.UNCHANGED);
  }

  @Test
  void relativePathDrawsTheFolderInTheSecondaryStyleAndSortsByText()
  {
    List<String> drawn = new ArrayList<>();
    // Only appendText is overridden, recording style and text so the split of a path is visible.
    RenderContext context = new RenderContext(null, 0, 0, 16, false)
    {
      @Override
      public void appendText(String text, TextStyle style)
      {
        drawn.add(style + ":" + text);
      }
    };
    PathColumn relative = (PathColumn) PathColumn.relativePathColumn(ItemMode.wt, 1, SOURCE);
    relative.renderText(path("src/main/A.java"), context);
    relative.renderText(path("top"), context);
    // The folder part, with its trailing slash, is SECONDARY and the name DEFAULT; a path without
    // a folder draws its name alone.
    assertEquals(List.of("SECONDARY:src/main/", "DEFAULT:A.java", "DEFAULT:top"), drawn);

    // The relative column sorts by whole path and reverses when ascending is false; the name
    // column compares last segments, so z follows Y.
    assertTrue(relative.compare(path("a/z"), path("b/y"), true) < 0);
    assertTrue(relative.compare(path("a/z"), path("b/y"), false) > 0);
    assertTrue(PathColumn.nameColumn(ItemMode.wt, 1, SOURCE).compare(path("a/z"), path("b/Y"), true) > 0);
  }

  @Test
  void fileTypeIconGivesEachStateItsIcon()
  {
    // Both arrays follow EntryState declaration order, so reordering the states breaks this test.
    IconKey[] files = {FileIcons.UNCHANGED, FileIcons.MODIFIED, FileIcons.ADDED, FileIcons.REMOVED, FileIcons.MISSING, FileIcons.UNTRACKED, FileIcons.IGNORED, FileIcons.CONFLICT};
    IconKey[] directories = {DirectoryIcons.UNCHANGED, DirectoryIcons.MODIFIED, DirectoryIcons.ADDED, DirectoryIcons.REMOVED};
    for (EntryState state : EntryState.values())
    {
      assertEquals(files[state.ordinal()], PathColumn.fileTypeIcon(new Entry()
      {
        public EntryState getState()
        {
          return state;
        }

        public EntryKind getKind()
        {
          return EntryKind.FILE;
        }
      }));
      // Directories have icons for the first four states; every later state gets
      // DirectoryIcons.OTHER.
      assertEquals(state.ordinal() < 4 ? directories[state.ordinal()] : DirectoryIcons.OTHER, PathColumn.fileTypeIcon(new DirectoryEntry(FilePath.ROOT, state)));
    }
  }

  @Test
  void commitFileIconsFollowTheMode()
  {
    Item missing = new Item(new FilePath("a"), List.of(), List.of(), "", 0, ChangeState.MODIFIED, WorkTreeState.MISSING, 0);
    // Index mode follows the index state and wt mode the working-tree state, so MISSING shows only
    // in wt.
    assertEquals(FileIcons.MODIFIED, PathColumn.itemIcon(missing, ItemMode.index));
    assertEquals(FileIcons.MISSING, PathColumn.itemIcon(missing, ItemMode.wt));
    Item renamed = new Item(new FilePath("a"), List.of(), List.of(), "", 0, ChangeState.RENAMED, WorkTreeState.CLEAN, 0);
    assertEquals(FileIcons.MODIFIED, PathColumn.itemIcon(renamed, ItemMode.index));
    assertEquals(FileIcons.ADDED, PathColumn.itemIcon(renamed, ItemMode.wt));
  }
}
