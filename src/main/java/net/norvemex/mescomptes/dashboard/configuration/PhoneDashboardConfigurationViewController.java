/*
 * Drives the phone dashboard configuration screen, which shows active and inactive widgets in one
 * RecyclerView through a single edit adapter. setActivity must run first: it binds the view,
 * creates the adapter and attaches a drag helper, and the show methods then hand their lists to
 * that adapter. Through HolderListener the adapter reports list changes, which go back to the
 * activity as the active widgets, and drag starts, which go to the ItemTouchHelper.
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
import net.norvemex.mescomptes.dashboard.configuration.helpers.HolderListener;
import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder;

class PhoneDashboardConfigurationViewController implements DashboardConfigurationScreen, HolderListener {
  @BindView(R.id.recyclerView) public RecyclerView recyclerView;

  public DashboardConfigurationEditAdapter adapter;
  public ItemTouchHelper itemTouchHelper;

  public DashboardConfigurationActivity activity;

  @Override
  public void setActivity(DashboardConfigurationActivity activity) {
    this.activity = activity;

    // The adapter, helper and recyclerView are null until this runs, so the other methods must not
    // be called before setActivity.
    ButterKnife.bind(this, this.activity);

    recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
    // The tracker and resources are read from static fields of MainWidgetViewHolder at this
    // moment.
    adapter = new DashboardConfigurationEditAdapter(this, MainWidgetViewHolder.analyticsTracker, MainWidgetViewHolder.resources);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    // The drag helper is built from the same adapter that renders the list and is attached to
    // recyclerView, so onStartDrag can drag its holders.
    DragCallback callback = new DragCallback(adapter);

    itemTouchHelper = new ItemTouchHelper(callback);
    itemTouchHelper.attachToRecyclerView(recyclerView);
  }

  @Override
  public void showActiveWidgets(List<WidgetConfigurationViewModel> activeWidgets) {
    adapter.setActiveWidgets(activeWidgets);
  }

  @Override
  public void showInactiveWidgets(List<WidgetConfigurationViewModel> enabledWidgets) {
    adapter.setInactiveWidgets(enabledWidgets);
  }

  public PhoneDashboardConfigurationViewController() {
  }

  //region HolderListener implementation.
  @Override
  public void onListChanged() {
    // Only the adapter's active widgets are passed back to the activity.
    activity.showWidgets(adapter.getActiveWidgets());
  }

  @Override
  public void onStartDrag(RecyclerView.ViewHolder holder) {
    itemTouchHelper.startDrag(holder);
  }
}
