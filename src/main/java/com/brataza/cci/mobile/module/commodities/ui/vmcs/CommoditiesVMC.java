/*
 * Drives the commodities overview screen: it requests commodity securities from the overviews
 * service and shows them through one CommoditiesViewAdapter. On phones only the ListView is used;
 * on tablets two toggle buttons switch a ViewSwitcher between the list and a GridView.
 * onCreateView looks up the views and creates the adapter with an empty list. onStart calls
 * startRequestForCommodities, which stops any earlier task, starts a new one and arms a delayed
 * server availability check, and onPause stops the task. Results arrive in onIndexInfoDataChanged,
 * which updates the quote quality, progress and adapter contents. Item clicks post a snapshot
 * event for the chosen security.
 */
package com.brataza.cci.mobile.module.commodities.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.ui.GridView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.transaction.blacklist.navigation.CCIBlacklistNavigationBus;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.request.IndexInfo;
import com.brataza.cci.mobile.module.commodities.ui.screens.universal.CommoditiesViewAdapter;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * Controls the commodities overview screen, showing the commodities in a list or,
 * on tablets, alternatively in a grid.
 */
public class CommoditiesVMC extends BaseVmc implements CCIBlacklistInfo {

    /**
     * Log tag used by the request error callback.
     */
    public final static String TAG = CommoditiesVMC.class.getName();



    /**
     * Shared by both views; on tablets setViewMode gives it to exactly one of them at a time.
     */
    public CommoditiesViewAdapter adapter;

    public ListView listView;
    /**
     * Starts as list mode; setViewMode updates it, and the click listener reads it to pick the
     * analytics action.
     */
    public boolean isListView = true;
    /**
     * The two toggle buttons, the grid and the switcher are assigned only on tablets and stay null
     * otherwise.
     */
    public ToggleButton listButton;
    public ToggleButton gridButton;
    public GridView gridView;
    public ViewSwitcher viewSwitcher;
    public CCITextView dataAvailabilityTextView;
    public CCITextView txtQuoteValue;
    public Analytics analytics;
    /**
     * Holds the current streaming request; startRequestForCommodities stops the old one before
     * replacing it.
     */
    public Task indexServiceTask;
    public ProgressBar progressBar;


    /**
     * One listener serves both list and grid; it reads the adapter from the clicked AdapterView,
     * so it works for either.
     */
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        /**
         * This method is called when user click on any item in any view - Grid or List.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View clickedView, int position,
                                long id) {
            CommoditiesViewAdapter adapter = (CommoditiesViewAdapter) adapterView.getAdapter();
            SecurityInformation commodities = adapter.getCommodities(position);

            onSecuritySelected(commodities);

            // Analytics are sent only on tablets, with an ACTION_NAME that depends on the current
            // view mode.
            if(CCConfig.isTablet()){
                Map<String, String> data = ServiceHelper.createParams(
                        "VMC_NAME", "CommoditiesOverview",
                        "ELEMENT_NAME", "CommoditiesOverview");

                if (isListView)
                    data.put("ACTION_NAME", "ListItemSelect");
                else
                    data.put("ACTION_NAME", "GridItemSelect");

                analytics.trackAction("tag", data);
            }
        }

    };

    /**
     * Starts the index info task, if one exists.
     */
    private void startIndexInfoService() {
        // Null-safe because an event can arrive before any request has been created.
        if (indexServiceTask != null) {
            indexServiceTask.start();
        }
    }

    /**
     * Attach the click listeners of the view mode buttons and the grid
     */
    private void initEventHandlers() {
        View.OnClickListener toggleButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != viewSwitcher) {
                    // The listener is shared, so the clicked view decides the mode: listButton
                    // means list, any other button means grid.
                    boolean isListMode = (v == listButton);
                    setViewMode(isListMode);
                }
            }
        };

        listButton.setOnClickListener(toggleButtonClickListener);
        gridButton.setOnClickListener(toggleButtonClickListener);
        gridView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Setup streaming quote UI
     */
    private void initStreamingQuoteUI(View rootView) {
        View streaminQuote = rootView.findViewById(R.id.streaming_quote_label);
        CheckBox streamingQuoteToggleButton = (CheckBox)rootView.findViewById(R.id.streaming_quote_toggle_button);
        // The shared progress bar is handed to the streaming quote setup, so it should be looked
        // up before this call.
        StreamingQuoteUtility.initStreamingQuoteUI(getContext(), streaminQuote, streamingQuoteToggleButton, progressBar);
    }

    private void onIndexInfoDataChanged(List<SecurityInformation> data) {
        // Null and empty results are handled alike. The bar becomes INVISIBLE, which keeps its
        // layout space, and the no-data text is shown.
        if (null != data && data.size() > 0) {
            // The quote quality label is updated only when real-time or delayed quotation is
            // enabled in Config.
            if(Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
                setQuoteText(data);
            }
            dataAvailabilityTextView.setVisibility(View.GONE);
            setProgressVisibility(View.GONE);
            showViewSwitcher();
            // Runs last, after the progress bar is hidden and the switcher is shown.
            updateListView(data);

        } else {
            setProgressVisibility(View.INVISIBLE);
            onNoDataAvailable();
        }
    }

    private void onNoDataAvailable() {
        dataAvailabilityTextView.setText(R.string.cci_no_data);
        dataAvailabilityTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Hide progress & Notifies that data is not available as server is not responding
     */
    private void hideProgress() {

        // Called when the delayed availability check reports the server unavailable; it replaces
        // the progress bar with the server-not-available message.
        setProgressVisibility(View.GONE);

        dataAvailabilityTextView.setVisibility(View.VISIBLE);

        dataAvailabilityTextView.setText(getResources().getString(
                R.string.cci_mdservernotavailable));
    }

    private void setProgressVisibility(final int visibility) {
        // Null-safe, so callers need not check whether the progress bar was found.
        if (null != progressBar) {
            progressBar.setVisibility(visibility);
        }
    }

    private void resetAdapter() {
        if (adapter != null) {
            adapter.addAll(new ArrayList<SecurityInformation>());
        }
    }

    private void setQuoteText(List<SecurityInformation> commodities) {
        // Starts from the first entry's quality code and switches to "RLT" if any entry has that
        // code in any case. Example: codes ["A", "rlt"] give "RLT"; ["A", "B"] give "A".
        if(commodities!=null && !commodities.isEmpty()) {
            SecurityInformation firstCommodity = commodities.get(0);
            if(firstCommodity!=null) {
                String firstQuecode = firstCommodity.getCodeQuality();
                for(SecurityInformation commodity:commodities) {
                    if("RLT".equalsIgnoreCase(commodity.getCodeQuality())){
                        firstQuecode = "RLT";
                    }
                }
                CCUtils.setQuoteQualityText(txtQuoteValue, firstQuecode, getContext());
            }
        }
    }

    /**
     * Sets the view mode to list/grid view and toggle view mode button
     *
     * @param isListMode
     */
    private void setViewMode(boolean isListMode) {
        // determine value for display switcher
        final int viewSwitcherDisplayValue = isListMode ? 0 : 1;

        // store the current fav view mode
        this.isListView = isListMode;

        // The toggles are updated before the early return, so their checked state always matches
        // the mode.
        gridButton.setChecked(!isListMode);
        listButton.setChecked(isListMode);

        // skip if switcher pos maintained
        if (viewSwitcher.getDisplayedChild() == viewSwitcherDisplayValue)
            return;

        // switch to new view
        viewSwitcher.setDisplayedChild(viewSwitcherDisplayValue);

        // The adapter moves to the newly shown view and is detached from the other, and its mode
        // flag is updated for rows inflated from now on.
        if (adapter != null) {
            adapter.setListView(isListView);
            if (isListView) {
                listView.setAdapter(adapter);
                gridView.setAdapter(null);
            } else {
                gridView.setAdapter(adapter);
                listView.setAdapter(null);
            }
        }
    }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.cci_commodities_main_view, container,
        false);
    listView = (ListView) rootView.findViewById(R.id.com_list_view);
    dataAvailabilityTextView = (CCITextView) rootView.findViewById(R.id.no_data_txt);
    txtQuoteValue = (CCITextView)rootView.findViewById(R.id.commodities_quote_value);
    progressBar = (ProgressBar)rootView.findViewById(R.id.com_progressBar);
    analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

    // The adapter starts empty and is filled later by updateListView.
    adapter = new CommoditiesViewAdapter(getActivity(),
        new ArrayList<SecurityInformation>(), isListView);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(onItemClickListener);

    // The tablet views must be looked up before initEventHandlers, which registers listeners on
    // them without null checks.
    if(CCConfig.isTablet()){
      listButton = (ToggleButton) rootView.findViewById(R.id.com_image_list_button);
      gridButton = (ToggleButton) rootView.findViewById(R.id.com_image_grid_button);
      gridView = (GridView) rootView.findViewById(R.id.com_grid_view);
      viewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.com_list_grid_switcher);

      initEventHandlers();

      // Applies the current isListView value, so a mode chosen earlier on this instance is applied
      // again when the view is rebuilt.
      if (isListView) {
        setViewMode(true);
      } else {
        setViewMode(false);
      }
    }
    initStreamingQuoteUI(rootView);

    return rootView;
  }

  private void showViewSwitcher() {
    // The switcher exists only on tablets.
    if(viewSwitcher!=null){
      viewSwitcher.setVisibility(View.VISIBLE);
    }
  }

    @Override
    public boolean hasUserRights() {
        boolean hasUserRights = false;
        CCIBlacklist cciBlacklist = ServiceHelper.getCurrentBlacklist();
        // Rights are granted when no blacklist is present or when its information lacks this
        // screen's key.
        if (cciBlacklist == null || (cciBlacklist != null && !cciBlacklist.getBlackListInformation().contains(getBlacklistKey()))) {
            hasUserRights = true;
        }
        return hasUserRights;
    }

    @Override
    public String getBlacklistKey() {
        return "commodityoverview";
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing network only shows an error; the request is still started afterwards.
        resetAdapter();

        if (!CCUtils.isNetworkAvailable()) {
            setProgressVisibility(View.INVISIBLE);

            CCUtils.showError(getActivity(),
                    getString(R.string.cci_networkconnectionerrormsg));
        }
        startRequestForCommodities();
    }

    @Override
    public void onPause() {
        // The streaming task is stopped before the base class handles the pause.
        stopIndexInfoService();
        super.onPause();
    }

    @Subscribe
    @Override
    public void onEvent(CCIEvent event) {
        // The streaming-enabled event restarts the existing task; it does not build a new request.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            startIndexInfoService();
        }
    }

    // ///////////////////////////////////
    // Streaming Service - Subscribe for streaming
    // ///////////////////////////////////
    private void startRequestForCommodities() {
        OverviewsServiceProvider overviewsServiceProvider = ServiceFactory.getInstance()
                .getOverviewsServiceProvider();
        // Stopping first keeps the replaced task from running alongside the new one.
        stopIndexInfoService();
        IndexInfo commPageRequestObj = new IndexInfo();
        // Requests the "CommodityMarketOverview" watchlist sorted by "id" in ascending order.
        commPageRequestObj.setWatchlistName("CommodityMarketOverview");
        commPageRequestObj.setSortField("id");
        commPageRequestObj.setSortMode("ASC");

        indexServiceTask = overviewsServiceProvider.getIndexInfo(commPageRequestObj, new RequestCallback<List<SecurityInformation>>() {

            @Override
            public void onError(MarketDataServiceException e) {
                // Errors are only logged; the UI is updated by the delayed availability check
                // instead.
                LogProvider.logger.e(TAG, "Error on Certificates service:" + e);
            }

            @Override
            public void onDataChanged(List<SecurityInformation> data) {
                onIndexInfoDataChanged(data);
            }
        });

        // If the server is reported unavailable after the delay, hideProgress shows the
        // server-not-available message.
        CCUtils.checkServerAvailabilityAfterDelay(this, new CCUtils.OnServerAvailabilityListener() {
            @Override
            public void onUnavailable() {
                hideProgress();
            }
        });

        // The task starts only after its callback and the availability check are set up.
        startIndexInfoService();
    }

    /**
     * Stop the Streaming Service for Index
     */
    private void stopIndexInfoService() {
        if (indexServiceTask != null) {
            indexServiceTask.stop();
        }
    }

    private void updateListView(List<SecurityInformation> commodities) {
        // Clearing before adding replaces the entries instead of appending to them; ArrayAdapter
        // refreshes the attached view on these calls.
        adapter.clear();
        adapter.addAll(commodities);
    }

    public void onSecuritySelected(final SecurityInformation commodities) {

        String isin = commodities.getIsin();
        String idNotation = commodities.getIdNotation();

        // Navigation needs at least one identifier. Example: a null ISIN with idNotation "123"
        // still opens the snapshot, while both empty shows the error dialog.
        if ((isin == null || isin.equalsIgnoreCase("")) && (idNotation == null || idNotation.equalsIgnoreCase(""))) {

            CCIErrorDialog cciErrorDialog = new CCIErrorDialog();
            Bundle errorMessageBundle = new Bundle();

            errorMessageBundle.putString("CCI_ERROR_MESSAGE", "ISIN not available from server");
            cciErrorDialog.setArguments(errorMessageBundle);
            cciErrorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");

        } else {

            CCSecurity security = new CCSecurity();
            security.setIsin(isin);
            security.setSecurityType("5");
            security.setIdNotation(idNotation);

            // The security travels in the event's bundle under the "BUNDLE" key.
            Bundle securityBundle = ServiceHelper.createBundle("BUNDLE", security);
            CCIEvent event = new CCIEvent("module.commodities.commoditiesToSnapshot", securityBundle);
            CCIBlacklist blackList = ServiceHelper.getCurrentBlacklist();
            // With a blacklist present the snapshot event goes through the blacklist navigation bus;
            // without one it is posted directly.
            if (blackList != null) {
                CCIBlacklistNavigationBus navigationBus = new CCIBlacklistNavigationBus(blackList.getBlackListInformation());
                navigationBus.manageAndPostEvent(event, security);
            } else {
                EventBus.getDefault().post(event);
            }

        }

    }

}
