/*
 * Drives the tablet dashboard configuration screen with two lists: enabled widgets in one
 * RecyclerView, which supports drag reordering, and disabled widgets in another. setActivity must
 * run before any other method, since it binds both views and builds both adapters. onItemExpanded
 * adds a widget to the disabled adapter and onItemCollapsed adds one to the enabled adapter. After
 * either, onListChanged sends the enabled adapter's active widgets to the activity. Drag starts
 * from holders go to the ItemTouchHelper attached only to the enabled list.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import net.norvemex.mescomptes.R;
import butterknife.ButterKnife;

import java.util.List;

import net.norvemex.mescomptes.dashboard.configuration.helpers.DragCallback;
import net.norvemex.mescomptes.dashboard.configuration.helpers.ExpandListener;
import net.norvemex.mescomptes.dashboard.configuration.helpers.HolderListener;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder;

public class TabletDashboardConfigurationViewController implements DashboardConfigurationScreen, HolderListener, ExpandListener {

  //region Injected views
  @BindView(R.id.enabledRecyclerView) public RecyclerView enabledRecyclerView;
  @BindView(R.id.disabledRecyclerView) public RecyclerView disabledRecyclerView;
  //endregion

  public DashboardConfigurationActiveAdapter enabledAdapter;
  public DashboardConfigurationInactiveAdapter disabledAdapter;
  public ItemTouchHelper itemTouchHelper;
  public DashboardConfigurationActivity activity;

  //region DashboardConfigurationScreen implementation.
  @Override
  public void setActivity(DashboardConfigurationActivity activity) {
    this.activity = activity;

    ButterKnife.bind(this, this.activity);

    enabledRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
    // The controller is passed in two argument positions, giving the adapter a way to call back
    // into it.
    enabledAdapter = new DashboardConfigurationActiveAdapter(this, MainWidgetViewHolder.analyticsTracker, this);
    enabledRecyclerView.setAdapter(enabledAdapter);
    enabledRecyclerView.setItemAnimator(new DefaultItemAnimator());

    // Only the enabled adapter gets a drag callback, so reordering applies to that list alone.
    DragCallback callback = new DragCallback(enabledAdapter);
    itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(enabledRecyclerView);

    // The disabled list gets no item animator and no drag helper.
    disabledRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
    disabledAdapter = new DashboardConfigurationInactiveAdapter(this, MainWidgetViewHolder.analyticsTracker, this);
    disabledRecyclerView.setAdapter(disabledAdapter);
  }

  @Override
  public void showActiveWidgets(List<WidgetConfigurationViewModel> activeWidgets) {
    enabledAdapter.setWidgets(activeWidgets);
  }

  @Override
  public void showInactiveWidgets(List<WidgetConfigurationViewModel> enabledWidgets) {
    disabledAdapter.setWidgets(enabledWidgets);
  }
  //endregion

  //region HolderListener implementation.
  @Override
  public void onListChanged() {
    activity.showWidgets(enabledAdapter.getActiveWidgets());
  }

  @Override
  public void onStartDrag(RecyclerView.ViewHolder holder) {
    itemTouchHelper.startDrag(holder);
  }
  //endregion

  //region ExpandListener implementation
  @Override
  public void onItemExpanded(WidgetConfigurationViewModel widget) {
    disabledAdapter.addWidget(widget);
    // The activity is told after the add, so it receives the enabled list as it stands once the
    // disabled adapter has changed.
    onListChanged();
  }

  @Override
  public void onItemCollapsed(WidgetConfigurationViewModel widget) {
    // Same order as above: add first, then report the enabled adapter's active widgets.
    enabledAdapter.addWidget(widget);
    onListChanged();
  }
  //endregion
}
