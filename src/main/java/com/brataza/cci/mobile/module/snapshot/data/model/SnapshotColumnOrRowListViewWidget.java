/*
 * Base fragment for snapshot widgets that show rows in a ListView and load them through a market
 * data Task. On view creation it reads the CCSecurity argument, inflates a normal or an expanded
 * list layout, adds a header and attaches the adapter. Lifecycle callbacks then start the task on
 * resume and stop it on pause or view destruction. Subclasses supply the layouts and the task, and
 * getCallback builds the listener that turns loaded lists into adapter updates or the no-data
 * message.
 */
package com.brataza.cci.mobile.module.snapshot.data.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.SnapshotExpandedListView;
import com.melretix.cci.mobile.module.core.widgets.SnapshotListView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotLastTransactionDataVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.SnapshotOrderBookDataVmc;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SnapshotColumnOrRowListViewWidget<T> extends BaseVmc {

  /** Tag for class **/
  public static final String TAG = SnapshotColumnOrRowListViewWidget.class.getSimpleName();

  /**
   * ListView for the widget
   *
   */
  public SnapshotListView listView;

  /**
   * Only one of listView and expandedListView is bound per instance, chosen in initViews. The
   * other stays null, so code touching them branches on isSnapshotWidgetListExpanded first.
   */
  public SnapshotExpandedListView expandedListView;

  /** Adapter for table row items. */
  public CCColumnOrRowListViewArrayAdapter listViewArrayAdapter;

  /**If No Data retreive from service this text appears**/
  public TextView noDataView;

  /** Symbol **/
  public CCSecurity security;

  /** Progress indicator while service request */
  public ProgressBar widgetLoadingProgress;



  public View view;

  /**
   * Set in initViews: true only for SnapshotOrderBookDataVmc on a phone.
   */
  public boolean isSnapshotWidgetListExpanded = false;

  /**
   * Final, so subclasses customize view creation through onCreateViewImpl instead.
   */
  @Override
  public final View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
    return onCreateViewImpl(i, c, b);
  }

  /**
   * The order of steps matters: views must be inflated and bound before the header is added, and
   * the header is added before setAdapter. The security is read under the "SECURITY" key, so
   * getArguments must be non-null.
   */
  public View onCreateViewImpl(LayoutInflater i, ViewGroup c, Bundle b) {
    // get symbol
    this.security = (CCSecurity) getArguments().getSerializable("SECURITY");

    //inflate xml
    initViews(i,c);

    // set list view arrayAdapter
    twoColumnTableInitialized();
    // The adapter is null unless a subclass assigns it before this point, for instance in an
    // override of twoColumnTableInitialized. If it is null, no adapter is attached here.
    if(listViewArrayAdapter != null){
      if(isSnapshotWidgetListExpanded){
        expandedListView.setAdapter(listViewArrayAdapter);
        listViewArrayAdapter.enableScrollListener(expandedListView);
      }else{
        listView.setAdapter(listViewArrayAdapter);
        listViewArrayAdapter.enableScrollListener(listView);
      }
    }

    // check if network available
    if (showErrorIfNoNetwork()) {
      // show progress while loading
      widgetLoadingProgress.setVisibility(View.VISIBLE);
    }

    // For SnapshotLastTransactionDataVmc on phones, this waits for the first layout pass with a
    // measured height above zero. It passes that height to the adapter as the row height, then
    // removes the listener so it runs only once. A pass reporting height 0 leaves the listener
    // waiting.
    if(this instanceof SnapshotLastTransactionDataVmc){
      if(!CCConfig.isTablet()) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                  @Override
                  public void onGlobalLayout() {
                    int height = view.getMeasuredHeight();
                    if (height > 0) {
                      if (listViewArrayAdapter != null) {
                        listViewArrayAdapter.setListItemHeight(height);
                      }
                      view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                  }
                }
        );
      }
    }
    return view;
  }

  /**
   * Chooses the expanded layout only for the order book widget on phones. It inflates that layout
   * without attaching it to the container, because onCreateViewImpl returns it, and binds the
   * views for that mode.
   */
  public void initViews(LayoutInflater i, ViewGroup c){
    if (this instanceof SnapshotOrderBookDataVmc && !CCConfig.isTablet()) {
      isSnapshotWidgetListExpanded = true;
    }else {
      isSnapshotWidgetListExpanded = false;
    }
    if (isSnapshotWidgetListExpanded) {
      view = i.inflate(getListViewExpanded(), c, false);
      this.initializeTwoColumnTableUIExpanded(view);
    } else {
      view = i.inflate(getListView(), c, false);
      this.initializeTwoColumnTableUI(view);
    }
  }

  /**
   * Adds the list header; subclasses may override.
   */
  public void twoColumnTableInitialized(){
    // The header carries no data and is added as not selectable.
    if(isSnapshotWidgetListExpanded){
      expandedListView.addHeaderView(SnapshotUtils.createListHeader(getActivity(), null, null), null, false);
    }else {
      listView.addHeaderView(SnapshotUtils.createListHeader(getActivity(), null, null), null, false);
    }
  }

	/**
	 * @param v inflated widget view
	 */
	private void initializeTwoColumnTableUI(View v) {
		noDataView = (TextView) v.findViewById(R.id.emp);
		listView = (SnapshotListView) v.findViewById(R.id.snap_data_listview);
		widgetLoadingProgress = (ProgressBar) v.findViewById(R.id.snap_widget_small_progress);
			// Without braces this if covers only the next call, so setChoiceMode runs on both
			// phones and tablets.
			if (!CCConfig.isTablet())
				listView.setHeaderDividersEnabled(false);
			listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
	}

  private void initializeTwoColumnTableUIExpanded(View v) {
    noDataView = (TextView) v.findViewById(R.id.emp_expanded);
    expandedListView = (SnapshotExpandedListView) v.findViewById(R.id.snap_data_listview_expanded);
    widgetLoadingProgress = (ProgressBar) v.findViewById(R.id.snap_widget_small_progress_expanded);

      // Only the divider call is conditional; despite the indentation, setChoiceMode always runs.
      if (!CCConfig.isTablet())
        expandedListView.setHeaderDividersEnabled(false);
        expandedListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
  }


    /**
   * @return network availability
   */
  private boolean showErrorIfNoNetwork() {
    // When the network is down, the no-data view shows the server-unavailable text and false is
    // returned, so the caller skips showing the progress bar.
    boolean networkAvalible = CCUtils.isNetworkAvailable();
    if (!networkAvalible) {
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setText(R.string.cci_md_sever_n_a);
    }
    return networkAvalible;
  }

  /**
   * Shows progress before starting; a null task leaves the spinner visible, and start failures hide
   * it and show the no-data message.
   */
  private void startTask() {
    widgetLoadingProgress.setVisibility(View.VISIBLE);
    // getTask is called anew here and in stopTask, so each acts on whatever the subclass returns
    // at that moment.
    Task task = getTask();
    try {
      if (task != null)
        task.start();
    } catch (Exception e) {
        LogProvider.logger.e(TAG, "Error on task start : ", e);
        hideProgress();
        showNoData();
    }
  }

  private void stopTask() {
    Task task = getTask();
    if (task != null) {
      task.stop();
    }
  }

  /**
   * Get adapter list layout id.
   */
  public abstract int getListView();

  /**
   * Get adapter list layout id.
   */
  public abstract int getListViewExpanded();

/**
   * Get service request task for loading the widget data.
   */
  public abstract Task getTask();

  /**
   * @return noDataError message
   */
  public String getNoDataMessage() {
  	// getString needs the fragment to be attached; when it is not added, the English literal is
  	// returned instead.
  	return isAdded() ? getString(R.string.cci_no_data): "No Data Available";

  }


 public void showProgress(){
        widgetLoadingProgress.setVisibility(View.VISIBLE);
      }

  public void hideProgress(){
          widgetLoadingProgress.setVisibility(View.GONE);
      }

  public void showNoData(){
          showNoDataError(noDataView, getNoDataMessage());
      }

  public void hideNoData(){
          noDataView.setVisibility(View.GONE);
      }

  private void showNoDataError(TextView noDataErrorView, String message) {
    noDataErrorView.setText(message);
    noDataErrorView.setVisibility(View.VISIBLE);
  }


  /**
   * Called when we switch between tabs and this widget is currently visible.
   *
   * @param isVisibleToUser
   */
  @Override
  public void setUserVisibleHint(final boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // A resumed, visible widget restarts its task with stop then start. Any other state only stops
    // it, and a null task skips both.
    boolean visibleToUser = this.getUserVisibleHint();

    if (getTask() != null) {
      if (this.isResumed() && visibleToUser) {
        stopTask();
        startTask();
      } else {
        stopTask();
      }
    }
  }

  /** On resume refresh the widget list */
  @Override
  public void onResume() {
    super.onResume();
    // Every resume starts the task, matched by stopTask in onPause and onDestroyView.
    startTask();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    stopTask();
  }

  @Override
  public void onPause() {
    super.onPause();
    stopTask();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CCIEvent event) {
    // The two event names are checked independently and case-insensitively. A query start clears
    // the no-data message and the adapter rows, then restarts the task. Enabling streaming quotes
    // only starts the task, with no stop first.
    if (event.getEventName().equalsIgnoreCase("module.snapshot.queryStarted")) {
      noDataView.setVisibility(View.GONE);
      if (listViewArrayAdapter != null)
        listViewArrayAdapter.notifyDataSetChanged(null);
      stopTask();
      startTask();
    }
    if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
      startTask();
    }
  }

/**
         * Callback that fills the list or shows the no data message.
         */
        public RequestCallback<List<T>> getCallback() {
            // Both callbacks dereference listViewArrayAdapter, so it must be set before any result
            // arrives. onError and an empty result end the same way: spinner hidden, no-data
            // message shown, adapter cleared with null.
            return new RequestCallback<List<T>>() {

                @Override
                public void onError(MarketDataServiceException exception) {
                    LogProvider.logger.e(TAG, "onError: ", exception);
                    showNoDataError(noDataView, getNoDataMessage());
                    widgetLoadingProgress.setVisibility(View.GONE);
                    listViewArrayAdapter.notifyDataSetChanged(null);
                }

                @Override
                public void onDataChanged(List<T> data) {
                    widgetLoadingProgress.setVisibility(View.GONE);
                    // A null list and a list of size 0 both count as no data; a list with one or
                    // more items replaces the adapter contents.
                    if (data != null && data.size() > 0) {
                        // Hide if visible the error message
                        noDataView.setVisibility(View.GONE);
                        listViewArrayAdapter.notifyDataSetChanged(data);
                    } else {
                        showNoDataError(noDataView, getNoDataMessage());
                        listViewArrayAdapter.notifyDataSetChanged(null);
                    }
                }
            };
    }
}
