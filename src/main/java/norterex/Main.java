/*
 * Opens the repository that contains a folder and builds a window from a directory tree, a dual
 * file panel and an object finder. It then feeds them one snapshot of the repository. read gathers
 * every path from the index and from git status, and gives each an index state and a working-tree
 * status. It adds staged renames from stagedRenames and pointer detection from lfsInfo, then wraps
 * the entries and a summary in a RepositoryState. The snapshot is read once, at the end of the
 * constructor.
 */
package norterex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.syntevo.norterex.Services;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.Status;
import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.diff.RenameDetector;
import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.IndexDiff.StageState;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

// Starts the program: one window on the git repository around a folder (default ".").
public final class Main
{
  /**
   * lfsInfo compares a file's first bytes with this header to spot an LFS pointer file.
   */
  private static final String LFS_POINTER = "version https://git-lfs.github.com/spec/v1";

  final StdFilesPanel directories;
  final DualFileTreePanel files;
  final FindObjectView findObject;

  public static void main(String[] args) throws Exception
  {
    // Without an argument the current directory is used. findGitDir walks up from the absolute
    // folder until it finds a git directory.
    String folder = args.length > 0 ? args[0] : ".";
    FileRepositoryBuilder builder = new FileRepositoryBuilder().findGitDir(new File(folder).getAbsoluteFile());
    // Exits with status 1, before any Display is created, when no repository encloses the folder.
    if (builder.getGitDir() == null)
    {
      System.err.println("Not inside a git repository: " + folder);
      System.exit(1);
    }
    Display display = new Display();
    // try-with-resources closes the repository once the window is closed and the event loop has
    // ended.
    try (Repository repository = builder.build())
    {
      Shell shell = new Shell(display);
      new Main(shell, repository);
      shell.setSize(1100, 750);
      shell.open();
      // The standard SWT event loop: dispatch pending events, sleep when idle, and stop when the
      // shell is disposed.
      while (!shell.isDisposed())
      {
        if (!display.readAndDispatch())
        {
          display.sleep();
        }
      }
    }
    display.dispose();
  }

  Main(Shell shell, Repository repository) throws Exception
  {
    shell.setText(repository.getWorkTree().getName());
    // Two columns: the directory tree on the left and the file panel host on the right, with the
    // find-object view spanning both below.
    shell.setLayout(new GridLayout(2, false));
    Menu menuBar = new Menu(shell, SWT.BAR);
    shell.setMenuBar(menuBar);
    MenuItem viewItem = new MenuItem(menuBar, SWT.CASCADE);
    viewItem.setText("&View");
    Menu actions = new Menu(shell, SWT.DROP_DOWN);
    viewItem.setMenu(actions);

    DisplaySettings settings = new DisplaySettings(true);
    // A single options object is handed to both the file panel and the directory panel.
    FileListOptions options = new FileListOptions(settings);
    PanelHost host = new PanelHost(shell);
    files = new DualFileTreePanel(host, new SharedContext(), options, new FileListLayout(), new ImageCache(), settings);
    // Selecting in the directory tree calls files.updateSelection, so the file panel follows the
    // tree.
    directories = new StdFilesPanel(shell, options, files::updateSelection);
    // The host composite was created first. moveAbove(null) makes the tree the shell's first
    // child, and GridLayout follows child order, so the tree takes the left column.
    directories.getControl().moveAbove(null);
    findObject = new FindObjectView(new Services(repository), new FileSource(), new SettingsStore(), new Navigator(), new ViewContext(actions));

    // The tree does not grab extra width and asks for 240 pixels; the host at the next step takes
    // all the remaining space.
    GridData treeData = new GridData(SWT.FILL, SWT.FILL, false, true);
    treeData.widthHint = 240;
    directories.getControl().setLayoutData(treeData);
    host.getComposite().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    // Spans both columns with a 200-pixel height hint and no extra vertical space.
    GridData viewData = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
    viewData.heightHint = 200;
    findObject.createControl(shell).setLayoutData(viewData);

    // read runs a full git status on the UI thread before the window opens. Its snapshot becomes
    // the tree's first selection.
    directories.setSelection(read(repository));
  }

  static RepositoryState read(Repository repository) throws Exception
  {
    Status status = Git.wrap(repository).status().call();
    DirCache index = repository.readDirCache();
    // File modes from the index, keyed by path. The keys are also the set of tracked paths.
    Map<String, FileMode> modes = new HashMap<>();
    for (int i = 0; i < index.getEntryCount(); i++)
    {
      DirCacheEntry entry = index.getEntry(i);
      modes.put(entry.getPathString(), entry.getFileMode());
    }
    // The TreeSet sorts the paths and merges duplicates, so a path found both in the index and in
    // a status set appears once.
    Set<String> paths = new TreeSet<>(modes.keySet());
    paths.addAll(status.getRemoved());
    paths.addAll(status.getUntracked());
    paths.addAll(status.getIgnoredNotInIndex());
    // Maps each staged rename's new path to its old path.
    Map<String, String> renames = stagedRenames(repository, index);

    List<FileEntry> entries = new ArrayList<>();
    int staged = 0;
    int changed = 0;
    for (String path : paths)
    {
      File file = new File(repository.getWorkTree(), path);
      StageState conflict = status.getConflictingStageState().get(path);
      String source = renames.get(path);
      // Index state, with the checks in priority order. A conflicting path is CONFLICT even if
      // status also lists it as added or changed.
      EntryState state = conflict != null ? EntryState.CONFLICT
                         : status.getAdded().contains(path) ? EntryState.ADDED
                         : status.getChanged().contains(path) ? EntryState.MODIFIED
                         : status.getRemoved().contains(path) ? EntryState.REMOVED : EntryState.UNCHANGED;
      // Working-tree status, in priority order. Untracked and ignored come first, and a rename
      // beats added. A tracked file deleted on disk but not staged is UNCHANGED yet in getMissing,
      // so it becomes REMOVED. A tracked file with no staged or unstaged change gets null.
      FileStatus fileStatus = status.getUntracked().contains(path) ? FileStatus.UNTRACKED
                              : status.getIgnoredNotInIndex().contains(path) ? FileStatus.IGNORED
                              : source != null ? FileStatus.RENAMED
                              : state == EntryState.ADDED ? FileStatus.ADDED
                              : state == EntryState.REMOVED || status.getMissing().contains(path) ? FileStatus.REMOVED
                              : state != EntryState.UNCHANGED || status.getModified().contains(path) ? FileStatus.MODIFIED : null;
      // staged counts entries whose index state differs from UNCHANGED. changed counts entries
      // whose status isSelectableStatus accepts.
      staged += state != EntryState.UNCHANGED ? 1 : 0;
      changed += DualFileTreePanel.isSelectableStatus(fileStatus) ? 1 : 0;
      // A path is a DIRECTORY only when it has no index entry and names a folder on disk. An index
      // entry with GITLINK mode marks a submodule. Renames are recorded as staged, not unstaged.
      entries.add(new FileEntry(new FilePath(path), !modes.containsKey(path) && file.isDirectory() ? FileKind.DIRECTORY : FileKind.FILE,
                                state, fileStatus, source != null ? new RenameInfo(new FileRef(new FilePath(source)), true, false) : null, conflict,
                                lfsInfo(file), modes.get(path) == FileMode.GITLINK ? TreeState.submodule : TreeState.none, file));
    }
    // Produces a message of the form "Branch <name>: 12 files, 2 staged, 3 changed".
    return new RepositoryState(entries, new StatusMessage("Branch " + repository.getBranch() + ": " + entries.size() + " files, " + staged + " staged, " + changed + " changed"));
  }

  /**
   * Compares HEAD's tree with the index and keeps only the pairs that RenameDetector classifies as
   * renames.
   */
  private static Map<String, String> stagedRenames(Repository repository, DirCache index) throws IOException
  {
    Map<String, String> renames = new HashMap<>();
    try (TreeWalk walk = new TreeWalk(repository))
    {
      // Before the first commit HEAD does not resolve. The index is then compared with an empty
      // tree, so every index entry shows as added.
      ObjectId head = repository.resolve(Constants.HEAD + "^{tree}");
      if (head != null)
      {
        walk.addTree(head);
      }
      else
      {
        walk.addTree(new EmptyTreeIterator());
      }
      walk.addTree(new DirCacheIterator(index));
      // Recursive walking yields file entries rather than subtrees, which rename detection needs.
      walk.setRecursive(true);
      RenameDetector detector = new RenameDetector(repository);
      detector.addAll(DiffEntry.scan(walk));
      for (DiffEntry diff : detector.compute())
      {
        if (diff.getChangeType() == DiffEntry.ChangeType.RENAME)
        {
          renames.put(diff.getNewPath(), diff.getOldPath());
        }
      }
    }
    return renames;
  }

  /**
   * Reads only as many bytes as the header has and compares them as ASCII. A shorter file gives a
   * shorter string, and a missing file or a folder throws; each of these yields NONE.
   */
  private static LfsInfo lfsInfo(File file)
  {
    try (InputStream in = new FileInputStream(file))
    {
      return new String(in.readNBytes(LFS_POINTER.length()), StandardCharsets.US_ASCII).equals(LFS_POINTER) ? new LfsInfo(LfsState.pointer) : LfsInfo.NONE;
    }
    catch (IOException e)
    {
      return LfsInfo.NONE;
    }
  }
}
