/*
 * Shows a sortable list of tracker rows that is filled by a market-data request; subclasses supply
 * list or grid mode, price display and how a header tag maps to a sort field. onCreate reads the
 * tracker type and request parameter from the arguments and creates the row list. onCreateView
 * builds the adapter around that list, wires the sort headers and creates the request task for the
 * current sort column and order. A click on a header flips the order, replaces the task and
 * restarts it, and update() refills the shared row list when data arrives. Header wiring and arrow
 * resets loop on a background thread but post each view change through a Handler made on the
 * calling thread.
 */
package com.brataza.cci.mobile.module.trackers.ui.vmcs.universal;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.request.TrackersRequestBm;
import com.melretix.service.model.business.response.TrackersData;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseTracker extends BaseVmc {

    public static final String TAG = "BaseTracker";

    public static final String PRICE_PERF_SYMBOL = "priceVolumeSymbol";

    public static final String VOLUME_PERF = "volumePerf";

    public static final String BUNDLE_KEY_TRACKER_TYPE = "BUNDLE_KEY_TRACKER_TYPE";

    public static final String BUNDLE_KEY_TRACKER_REQ_PARAM = "reqparam";

    public static final String BUNDLE_VALUE_TRACKER_TYPE_TOP = "Top";

    public static final String BUNDLE_VALUE_TRACKER_TYPE_FLOP = "Flop";

    public static final String BUNDLE_VALUE_TRACKER_TYPE_MOST_TRADED = "MostTraded";

    public static final String BUNDLE_VALUE_TRACKER_REQ_PARAM_STRUCTURED = "etfstructured";

    public static final String BUNDLE_VALUE_TRACKER_REQ_PARAM_ETF_BOND = "etfbond";

    public static final String BUNDLE_VALUE_TRACKER_REQ_PARAM_ETF_STOCK = "etfstock";

    public static final String BUNDLE_VALUE_TRACKER_REQ_PARAM_COMMODITY = "etfcommodity";

    public static final String BUNDLE_VALUE_TRACKER_REQ_PARAM_OTHER = "etfother";

    public Analytics analytics;

    /**
     * Stays "Top" unless the arguments carry a non-null tracker type.
     */
    public String trackerType = BUNDLE_VALUE_TRACKER_TYPE_TOP;

    /**
     * Copied from the arguments as is, null included, and sent unchanged as the request parameter.
     */
    public String reqParam = null;

    /**
     * Null until the first onCreateView asks getFilterName(NONE) for a default. A later view
     * reuses the column chosen before.
     */
    public String sortColumnFilter;

    /**
     * Holds "ASC" or "DESC". updateSortIndicator rereads it from the clicked header's tag.
     */
    public String sortMode = "DESC";

    public View mainView;

    /**
     * update() clears and refills this same instance instead of assigning a new list. This is the
     * instance handed to the adapter in onCreateView.
     */
    public List<TrackersData> trackersDataList;

    public TrackerViewAdapter adapter;

    public ListView listView;

    public ProgressBar progressBar;

    public CCITextView noDataView;

    /**
     * Created once in onCreateView and replaced on each sort click. startTrackersRequest and
     * stopTrackerRequest act on whichever task it holds at the time.
     */
    public Task trackerTask;

    public CCITextView txtQuoteValue;

    public String quoteValue;

    public String codeQuality;

    public static final String ASC = "ASC";

    public static final String DESC = "DESC";

    public static final String NONE = "";

    /**
     * The four sortable headers. Both header loops below walk them in this order.
     */
    public final int[] viewIds = new int[] {
            R.id.trackers_head_libelle_header,
            R.id.trackers_head_price_header,
            R.id.trackers_head_perfday_header,
            R.id.trackers_head_quantity_header
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {

            String type = bundle.getString(BUNDLE_KEY_TRACKER_TYPE);

            if (type != null) {
                trackerType = type;
            }

            // Overwritten even when the key is missing, so reqParam becomes null then.
            reqParam = bundle.getString(BUNDLE_KEY_TRACKER_REQ_PARAM);

        }

        // Must exist before onCreateView, which passes this list to the adapter.
        trackersDataList = new ArrayList<>();
    }

    public TrackerViewAdapter getAdapter() {
        return adapter;
    }

    public CCITextView getNoDataText() {
        return noDataView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        mainView = inflater.inflate(R.layout.cci_trackers_main_view, container, false);

        progressBar = (ProgressBar) mainView.findViewById(R.id.obl_progressBar);
        noDataView = (CCITextView) mainView.findViewById(R.id.no_data_txt);
        adapter = new TrackerViewAdapter(getActivity(), trackersDataList, getIsListView(), getPriceShown());
        // Only the first view picks a default column, so a recreated view keeps the user's sort
        // choice.
        if (sortColumnFilter == null) {
            sortColumnFilter = getFilterName(NONE);
        }

        View.OnClickListener listener = getSortingListener(mainView);
        // Returns at once. The listeners and unsorted arrows are applied later, when the Handler
        // runs the posted work.
        setListenerForUISortFields(mainView, getViewIds(), listener);
        // Finds a header only when the filter name equals a header's tag. Writing sortMode into
        // that tag first lets updateSortIndicator read back the stored order and show it without
        // toggling. That call also hides the view switcher and shows the progress bar.
        View errorViewById = mainView.findViewWithTag(sortColumnFilter);
        if (errorViewById != null) {
            errorViewById.setTag(R.id.cci_overview_resource_id_for_tag_key, sortMode);
            updateSortIndicator(errorViewById, sortColumnFilter, mainView, false);
        }

        // create the trackers request for the current sort settings
        if (trackerTask == null) {
            // Only creates the request here. It is sent when the streaming-quote event arrives or
            // a header is clicked.
            trackerTask = getTrackersTask(sortColumnFilter, sortMode);
        }

        initStreamingQuoteUI();

        return mainView;
    }

    @Subscribe
    @Override
    public void onEvent(CCIEvent event) {
        // Event names are compared case-insensitively. Any other event is ignored.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            startTrackersRequest();
        }
    }

    private void initStreamingQuoteUI() {
        View streamingQuoteContainerView = mainView.findViewById(
                R.id.streaming_quote_header_container
        );
        CheckBox checkBox = (CheckBox) mainView.findViewById(
                R.id.cci_trackers_streaming_quote_toggle_button
        );

        StreamingQuoteUtility.initStreamingQuoteUI(
                getContext(),
                streamingQuoteContainerView,
                checkBox,
                progressBar
        );
    }

    public void checkNetworkConnection() {
        if (!CCUtils.isNetworkAvailable()) {
            showNetworkError();
        }
    }

    public final void checkMdsConnection() {
        // Only the unavailable case is handled. It replaces the no-data text with the server
        // message and hides the spinner.
        CCUtils.checkServerAvailabilityAfterDelay(this, new CCUtils.OnServerAvailabilityListener() {
            @Override
            public void onUnavailable() {
                String errorMessage = getResources().getString(R.string.cci_mdservernotavailable);
                noDataView.setText(errorMessage);
                noDataView.setVisibility(View.VISIBLE);
                hideProgress();
            }

        });
    }

    /**
     * Builds the request from the given sort arguments plus the current reqParam and trackerType.
     * Errors are logged, shown to the user and hide the progress bar.
     */
    public Task getTrackersTask(final String sortColumnFilter, final String sortMode) {
        OverviewsServiceProvider trackersService = ServiceFactory.getInstance().getOverviewsServiceProvider();
        TrackersRequestBm trackersRequestBm = new TrackersRequestBm();
        trackersRequestBm.setSortField(sortColumnFilter);
        trackersRequestBm.setSortOrder(sortMode);
        trackersRequestBm.setRequestParam(reqParam);
        trackersRequestBm.setTrackerType(trackerType);
        // The callback writes into this instance's views, so results arriving after the view is
        // gone still go through update() and the error path.
        return trackersService.getTrackers(trackersRequestBm, new RequestCallback<List<TrackersData>>() {
            @Override
            public void onError(MarketDataServiceException e) {
                LogProvider.logger.e(TAG, "Exception on getTrackers$onError.", e);
                CCUtils.showError(getActivity(), getResources().getString(R.string.cci_mdservernotavailable));
                hideProgress();
            }

            @Override
            public void onDataChanged(List<TrackersData> trackersDataList) {
                // The argument shadows the field. update() copies its rows into the field's list.
                update(trackersDataList);
            }
        });
    }

    private void update(List<TrackersData> trackersDataList) {
        // An empty response still clears the list and then takes the no-data branch, which shows
        // noDataView instead of notifying the adapter.
        this.trackersDataList.clear();
        this.trackersDataList.addAll(trackersDataList);

        if (this.trackersDataList.size() > 0) {

            adapter.notifyDataSetChanged();
            noDataView.setVisibility(View.GONE);
            hideProgress();

            // setting quote quality text
            if (Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
                setQuoteText();
            }
            // The switcher is hidden during sorting and shown again only once rows arrive.
            showViewSwitcher();
        } else {
            showErrorValidationMessage(getResources().getString(R.string.cci_no_data));
        }
    }

    private void showViewSwitcher() {
        if (mainView != null) {
            // Show the view switcher
            mainView.findViewById(R.id.obl_list_grid_switcher).setVisibility(View.VISIBLE);
        }

    }

    private void hideProgress() {
        setProgressVisiblity(View.GONE);
    }

    private void showProgress() {
        setProgressVisiblity(View.VISIBLE);
    }

    /**
     * progressBar is null before onCreateView, so calls from callbacks that run before then do
     * nothing.
     */
    private void setProgressVisiblity(int visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible);
        }
    }

    private void setQuoteText() {
        try {
            // Starts with the first row's code and upgrades to "RLT" if any row has it. With codes
            // "DLY" then "RLT" the result is "RLT". If every row has "DLY", it stays "DLY". Any
            // exception here is only logged.
            TrackersData trackersData = trackersDataList.get(0);
            if (trackersData != null) {
                codeQuality = trackersData.getCodeQuality();
                for (TrackersData data : trackersDataList) {
                    if ("RLT".equalsIgnoreCase(data.getCodeQuality())) {
                        codeQuality = "RLT";
                    }
                }
                CCUtils.setQuoteQualityText(txtQuoteValue, codeQuality, getContext());
            }
        } catch (Exception e) {
            LogProvider.logger.e(TAG, "Error on setting quote text", e);
        }
    }

    private void showErrorValidationMessage(String errorMessage) {

        // Chooses its action by matching the text against the two resource strings, ignoring case.
        // The network text shows an error, the no-data text reveals noDataView, and any other
        // message does nothing.
        if (errorMessage.equalsIgnoreCase(getResources().getString(R.string.cci_networkconnectionerrormsg))) {
            CCUtils.showError(getActivity(), errorMessage);
            hideProgress();
        } else if (errorMessage.equalsIgnoreCase(getResources().getString(R.string.cci_no_data))) {
            noDataView.setVisibility(View.VISIBLE);
            hideProgress();
        }
    }

    public void showErrorMessage() {


        CCIErrorDialog errorDialog = new CCIErrorDialog();
        Bundle args = new Bundle();
        // The dialog always shows this fixed text, whatever the selected row.
        args.putString("CCI_ERROR_MESSAGE", "No isin is available");
        errorDialog.setArguments(args);
        errorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
    }


    /**
     * Copies the row's isin, notation id and short name into a new security. The code type and
     * security type are fixed values.
     */
    public void onSecuritySelected(TrackersData trackersData) {
        String isin = trackersData.getIsin();
        CCSecurity sec = new CCSecurity();
        sec.setIsin(isin);
        sec.setSecurityCodeType(1);
        sec.setSecurityType("10");
        sec.setIdNotation(trackersData.getIdNotation());
        sec.setName(trackersData.getShortName());

        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", sec);
        // The security travels in the bundle under "BUNDLE". This class does nothing further once
        // the event is posted.
        CCIEventBus.post(new CCIEvent("module.trackers.trackersToSnapshot", bundle));
    }

    // ###################################################################### //
    // ####################### Sorting logic	######################### //
    // ###################################################################### //
    private View.OnClickListener getSortingListener(final View holderView) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a network the sort state and the running task stay as they were.
                if (CCUtils.isNetworkAvailable()) {
                    String tag = (String) v.getTag();

                    // Toggles sortColumnFilter and sortMode first so the task built below uses the
                    // new values.
                    updateSortIndicator(v, tag, holderView, true);
                    // Stops the old task before trackerTask is overwritten, after which it could
                    // no longer be reached to stop.
                    stopTrackerRequest();
                    // get the list which is updated as per the sort filter
                    trackerTask = getTrackersTask(sortColumnFilter, sortMode);
                    startTrackersRequest();
                } else {
                    showNetworkError();
                }

            }
        };
    }

    private void updateSortIndicator(View v, String tag, final View holderView, boolean isSorted) {
        // Headers reset by removeSortArrowsFromLabels carry "DESC", so the first click on such a
        // header turns it into "ASC".
        sortMode = (String) v.getTag(R.id.cci_overview_resource_id_for_tag_key);
        sortColumnFilter = getFilterName(tag);
        // Hide view switcher
        hideViewSwitcher();
        showProgress();

        // Every header in viewIds is cast to SortingIndicatorTextView here and in the loops below.
        SortingIndicatorTextView currentView = (SortingIndicatorTextView) v;

        if (isSorted) {
            if (sortMode.equalsIgnoreCase(ASC)) {
                sortMode = DESC;
                v.setTag(R.id.cci_overview_resource_id_for_tag_key, sortMode);
                currentView.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
            } else {
                sortMode = ASC;
                v.setTag(R.id.cci_overview_resource_id_for_tag_key, sortMode);
                currentView.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
            }
        } else {
            // On restore, only the stored order is shown and written back, without flipping it.
            currentView.setSortMode(sortMode.equalsIgnoreCase(ASC) ? SortingIndicatorTextView.SORT_MODES.ASC : SortingIndicatorTextView.SORT_MODES.DESC);
            v.setTag(R.id.cci_overview_resource_id_for_tag_key, sortMode);
        }
        int clickedViewId = v.getId();
        // Clears the arrows on the other headers so only the clicked column shows an order.
        removeSortArrowsFromLabels(holderView, getViewIds(), clickedViewId);
    }

    private void hideViewSwitcher() {
        if (mainView != null) {
            // Hide the view switcher
            mainView.findViewById(R.id.obl_list_grid_switcher).setVisibility(View.GONE);
        }
    }

    public void showNetworkError() {
        String errorMessage = getResources().getString(R.string.cci_networkconnectionerrormsg);
        CCUtils.showError(getActivity(), errorMessage);
        hideProgress();
    }

    /**
     * Stopping first means a call on a task that is already running restarts it rather than adding
     * a second run.
     */
    public void startTrackersRequest() {
        if (trackerTask != null) {
            trackerTask.stop();
            trackerTask.start();
        }
    }

    public void stopTrackerRequest() {
        if (trackerTask != null) {
            trackerTask.stop();
        }
    }

    public abstract boolean getIsListView();

    public abstract String getPriceShown();

    /**
     * Maps a header tag, or NONE for the default, to the sort field sent in the request.
     */
    public abstract String getFilterName(String tag);

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public int[] getViewIds() {
        return viewIds;
    }

    /**
     * The Handler binds to the calling thread's looper, so each view change runs on that thread.
     * The new thread only loops over the ids and posts.
     */
    public final void removeSortArrowsFromLabels(final View holderView, final int[] viewIds, final int newSortFieldId) {
        final Handler mHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < viewIds.length; i++) {
                    final int finalI = i;
                    // The clicked header keeps its arrow. Every other header is set to unsorted.
                    if (viewIds[finalI] != newSortFieldId) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                View v = holderView.findViewById(viewIds[finalI]);
                                if (v != null) {
                                    ((SortingIndicatorTextView) v).setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                                    // Resetting the tag to "DESC" makes the next click on this
                                    // header sort ascending.
                                    v.setTag(R.id.cci_overview_resource_id_for_tag_key, DESC);
                                }
                            }
                        };
                        mHandler.post(runnable);
                    }
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Attaches the same listener to every header found, the quantity header included. Like the
     * method above, it does the view work through the Handler on the calling thread.
     */
    public final void setListenerForUISortFields(final View holderView, final int[] viewIds, final View.OnClickListener listener) {
        final Handler mHandler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < viewIds.length; i++) {
                    final int finalI = i;

                    Runnable runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            View v = holderView.findViewById(viewIds[finalI]);
                            if (v != null) {
                                SortingIndicatorTextView textView = (SortingIndicatorTextView) v;
                                // The quantity header and the header of the current filter are
                                // not forced to unsorted here, so they keep the sort mode they show.
                                if (textView.getId() != R.id.trackers_head_quantity_header
                                        && !(sortColumnFilter != null && sortColumnFilter.equals(v.getTag()))) {
                                    ((SortingIndicatorTextView) v).setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                                }
                                // Attached whether or not the arrow was reset above.
                                v.setOnClickListener(listener);
                            }
                        }
                    };
                    mHandler.post(runnable1);
                }
            }
        };
        // The posts can run after onCreateView has returned, so the headers stay without listeners
        // until then.
        new Thread(runnable).start();
    }

}
