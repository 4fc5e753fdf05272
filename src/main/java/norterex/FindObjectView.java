/*
 * Builds a tool view of two panes, a search pane and a content pane, which both receive the same
 * searchQuery holder. The content pane also gets an object source, built from the settings store
 * and the object options preference, and the pendingRequests list. The findObject action is
 * registered at 400, enabled according to the object database's state.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;

import com.syntevo.norterex.Services;

public final class FindObjectView extends AbstractToolView
{
  private final ValueHolder searchQuery = new ValueHolder();
  private final ValueHolder searchOptions = new ValueHolder();
  private final List pendingRequests = new ArrayList();
  final RepositoryRegistry repository;
  final FileSource fileSource;
  final Navigator navigation;
  private final ObjectSource objectSource;
  final HistoryService history;
  private final ObjectDatabase objectDatabase;

  public FindObjectView(Services services, FileSource fileSource, SettingsStore settingsStore, Navigator navigation, ViewContext context)
  {
    super(context);

    this.repository = services.getRepositoryRegistry();
    this.fileSource = fileSource;
    this.navigation = navigation;
    this.objectSource = new DefaultObjectSource(settingsStore, services.getPreferences().getObjectOptions().getValue());
    this.history = services.getHistoryService();
    this.objectDatabase = services.getObjectDatabase();
  }

  @Override
  protected ViewPane[] createPanes()
  {
    ViewPane search = new ObjectSearchPane(this, searchQuery);
    ViewPane show = new ObjectContentPane(objectSource, pendingRequests, searchQuery);
    return new ViewPane[]{search, show};
  }

  @Override
  protected void registerActions(ActionRegistry actionRegistry)
  {
    actionRegistry.register("findObject", 400, objectDatabase.getEnabledState());
  }
}
