/*
 * Shows a predefined currency watchlist (EUR, USD or GBP) in a list, or on tablets in a list or a
 * grid, with one adapter over the shared informationList. onCreateView inflates the layout, binds
 * the views, builds the adapter and only then reads the arguments and requests the watchlist,
 * because responses write into that adapter. The returned task is stopped in onPause and started
 * again in onResume and when streaming quotes are enabled. Data flows from the callback through
 * onResponseReceived into setQuoteText and update, which then call onSuccess or onError to switch
 * between the progress bar, the no-data text and the active view. Tapping an item records an
 * analytics action, then dispatches the security to the snapshot module.
 */
package com.brataza.cci.mobile.module.currenciesoverview.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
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
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * Devises overview module
 */
public class DevisesOverviewVMC extends BaseVmc {

    public static final String TAG = DevisesOverviewVMC.class.getName();
    //used for grid and list view
    public static final int VIEW_MODE_LIST = 100;
    public static final int VIEW_MODE_GRID = 101;

    /**
     * Read once when the instance is created; it decides whether the grid and the mode buttons are
     * wired at all.
     */
    public final boolean tablet = CCConfig.isTablet();
    /**
     * The list button's id selects list mode and any other clicked view selects grid mode, then
     * the widgets are reconfigured at once.
     */
    public View.OnClickListener listenerForViewMode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int clickedButtonId = ((CCIImageView) v).getId();
            currentViewMode = clickedButtonId == R.id.devises_overview_tg_list_button ? VIEW_MODE_LIST : VIEW_MODE_GRID;
            configureViewMode();
        }
    };
    /**
     * The adapter is built over this same instance, and update clears and refills it in place
     * rather than replacing it, so the adapter and click handler keep one reference.
     */
    public final List<SecurityInformation> informationList = new ArrayList<>();
    /**
     * Starts as list mode, so the first configureViewMode on a tablet shows the list.
     */
    public int currentViewMode = VIEW_MODE_LIST;
    public ProgressBar progressBar;
    public GridView gridView;
    /**
     * Holds the single running watchlist request; null until parseBundleArguments finds a currency
     * argument.
     */
    public Task currenciesTask;
    public CCITextView txtNoData;
    public CCITextView txtQuoteValue;
    public ListView listView;
    public DevisesOverviewAdapter overviewAdapter;
    public Analytics analytics;
    public String analyticsElementName;
    public ViewSwitcher viewSwitcher;
    /**
     * The clicked position is used directly as an index into informationList, which matches the
     * order passed to the adapter.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent,
                                View view,
                                int position, long id) {
            SecurityInformation info = informationList.get(position);
            // Tags before dispatching, so the action name reflects the mode the tap came from.
            tagFragment();
            onSecuritySelected(info);
        }
    };
    public CCIImageView listViewSelectorButton;
    public CCIImageView cardViewSelectorButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_currencies_main_view,
                container, false);
        // Fetched before any click can call tagFragment, which uses it.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        // The order matters: initAdapter needs listView from initViews, and the request started by
        // parseBundleArguments delivers into the adapter.
        initViews(view);
        initAdapter();
        parseBundleArguments();
        return view;
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        // The event name is compared ignoring case; this only restarts an existing task and does
        // nothing if no request was made.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            startCurrenciesTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while the screen is not visible; onResume starts the same task again.
        stopCurrenciesTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the server turns out unreachable after the delay, the list or grid is replaced by the
        // unavailable message.
        CCUtils.checkServerAvailabilityAfterDelay(this, new CCUtils.OnServerAvailabilityListener() {
            @Override
            public void onUnavailable() {
                onError(getString(R.string.cci_mdservernotavailable));
            }
        });
        startCurrenciesTask();
    }

    /**
     * Only the view of the current mode holds the adapter; the other gets null. The selected
     * button gets state 1, the other 2, and switcher child 0 is the list, 1 the grid.
     */
    private void configureViewMode() {
        //configure tab buttons and corresponding views
        if (currentViewMode == VIEW_MODE_LIST) {
            listViewSelectorButton.changeState(1);
            cardViewSelectorButton.changeState(2);
            viewSwitcher.setDisplayedChild(0);
            // Set before attaching so the adapter builds rows for the matching layout.
            overviewAdapter.isListView = true;
            listView.setAdapter(overviewAdapter);
            gridView.setAdapter(null);
        } else {
            listViewSelectorButton.changeState(2);
            cardViewSelectorButton.changeState(1);
            viewSwitcher.setDisplayedChild(1);
            overviewAdapter.isListView = false;
            listView.setAdapter(null);
            gridView.setAdapter(overviewAdapter);
        }
    }

    /**
     * The list always handles item clicks; grid clicks and the mode buttons are wired only on
     * tablets, so phones stay in list mode.
     */
    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.devises_overview_overview_list_view);
        txtNoData = (CCITextView) view.findViewById(R.id.no_data_txt);
        txtQuoteValue = (CCITextView) view.findViewById(R.id.currencies_quote_value);
        gridView = (GridView) view.findViewById(R.id.devises_overview_data_gridview);

        progressBar = (ProgressBar) view.findViewById(R.id.devises_overview_loading_progress);
        listViewSelectorButton = (CCIImageView) view.findViewById(R.id.devises_overview_tg_list_button);
        cardViewSelectorButton = (CCIImageView) view.findViewById(R.id.devises_overview_tg_grid_button);
        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.devises_overview_list_grid_view_switcher);

        //init click listeners
        listView.setOnItemClickListener(itemClickListener);
        if (tablet) {
            listViewSelectorButton.setOnClickListener(listenerForViewMode);
            cardViewSelectorButton.setOnClickListener(listenerForViewMode);
            gridView.setOnItemClickListener(itemClickListener);
        }
        // Runs last because it needs progressBar, which is bound above.
        initStreamingQuoteUI(view);
    }

    /**
     * Hands the header, toggle and progress bar to the shared helper, which owns the toggle's
     * behaviour.
     */
    private void initStreamingQuoteUI(final View view) {
        View headerContainer = view.findViewById(R.id.streaming_quote_header_container);
        CheckBox streamingQuoteButton = (CheckBox) view.findViewById(R.id.currencies_streaming_quote_toggle_button);
        StreamingQuoteUtility.initStreamingQuoteUI(getContext(), headerContainer, streamingQuoteButton, progressBar);
    }

    private void initAdapter() {
        overviewAdapter = new DevisesOverviewAdapter(getContext(), informationList);
        overviewAdapter.isListView = true;
        // Phones keep this list-only setup; tablets then run configureViewMode to sync buttons and
        // switcher with currentViewMode.
        listView.setAdapter(overviewAdapter); // default is list view
        if (tablet) {
            configureViewMode();
        }
    }

    /**
     * Hides only the view of the current mode; the other one is left as it was.
     */
    private void onError(String errorText) {
        progressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
        txtNoData.setText(errorText);
        if (currentViewMode == VIEW_MODE_LIST) {
            listView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    private void onResponseReceived(List<SecurityInformation> responseList) {
        // A null or empty response is ignored, so earlier rows and the current progress or error
        // state stay on screen.
        if (responseList != null && !responseList.isEmpty()) {
            if (Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
                setQuoteText(responseList);
            }
            update(responseList);
        }
    }

    /**
     * Builds a minimal security from the notation id and short name and dispatches it under key
     * "BUNDLE"; a null item does nothing.
     */
    private void onSecuritySelected(SecurityInformation info) {
        if (info != null) {
            CCSecurity security = new CCSecurity();
            security.setSecurityCodeType(1);
            security.setSecurityType("4");
            security.setIdNotation(info.getIdNotation());
            security.setName(info.getShortName());

            Bundle data = new Bundle();
            data.putSerializable("BUNDLE", security);
            ServiceHelper.dispatch("module.currencies.currenciesToSnapshot", data);
        }
    }

    private void onSuccess() {
        progressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);
        if (currentViewMode == VIEW_MODE_LIST) {
            listView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }
    }

    private void parseBundleArguments() {
        Bundle arguments = getArguments();
        // Without the argument no request is made, the task stays null and analyticsElementName
        // stays null.
        if (arguments != null && arguments.containsKey("devises_currency_bundle_id")) {
            String bundleId = arguments.getString("devises_currency_bundle_id");
            String watchListName;
            // Matching ignores case, so "usd" gives USD; any other value, including null, falls
            // through to GBP.
            if ("EUR".equalsIgnoreCase(bundleId)) {
                analyticsElementName = "EURCurrencyOverview";
                watchListName = "CurrencyEUR";
            } else if ("USD".equalsIgnoreCase(bundleId)) {
                analyticsElementName = "USDCurrencyOverview";
                watchListName = "CurrencyUSD";
            } else {
                analyticsElementName = "GBPCurrencyOverview";
                watchListName = "CurrencyGBP";
            }
            requestForCurrencies(watchListName);
        }
    }

    private void requestForCurrencies(final String watchListName) {
        // Stops the previous task first so that only one request runs; the field is then
        // overwritten.
        stopCurrenciesTask();

        currenciesTask = ServiceFactory.getInstance().getOverviewsServiceProvider()
                .getPredefinedWatchlist(watchListName, new RequestCallback<List<SecurityInformation>>() {
                    @Override
                    public void onError(MarketDataServiceException e) {
                        // Request failures are logged and the error text replaces the progress bar.
                        LogProvider.logger.e(TAG, "requestForCurrencies: Error occurred on requesting currencies list : " + e.getMessage());
                        DevisesOverviewVMC.this.onError(getString(R.string.cci_mdservernotavailable));
                    }

                    @Override
                    public void onDataChanged(List<SecurityInformation> response) {
                        onResponseReceived(response);
                    }
                });
        startCurrenciesTask();
    }

    /**
     * Uses the first item's quality code unless any item reports "RLT", which then wins; for
     * example codes X, RLT, X give RLT. A null first item leaves the label unchanged.
     */
    private void setQuoteText(final List<SecurityInformation> resultList) {
        SecurityInformation inf = resultList.get(0);
        if (inf != null) {
            String currencyQuote = inf.getCodeQuality();
            for (SecurityInformation i : resultList) {
                if ("RLT".equalsIgnoreCase(i.getCodeQuality())) {
                    currencyQuote = "RLT";
                }
            }
            CCUtils.setQuoteQualityText(txtQuoteValue, currencyQuote, getContext());
        }
    }

    private void startCurrenciesTask() {
        if (currenciesTask != null) {
            currenciesTask.start();
        }
    }

    private void stopCurrenciesTask() {
        if (currenciesTask != null) {
            currenciesTask.stop();
        }
    }

    private void tagFragment() {
        Map<String, String> eventMap = new Hashtable<>();
        eventMap.put("VMC_NAME", "CurrenciesOverview");
        eventMap.put("ELEMENT_NAME", analyticsElementName);
        eventMap.put("ACTION_NAME", currentViewMode == VIEW_MODE_LIST ? "ListItemSelect" : "GridItemSelect");
        analytics.trackAction("tag", eventMap);
    }

    /**
     * On a non-empty list the rows are replaced, the adapter notified and the view shown;
     * otherwise the no-data message appears.
     */
    private void update(List<SecurityInformation> list) {
        if (list != null && !list.isEmpty()) {
            // repopulate the list
            informationList.clear();
            informationList.addAll(list);
            overviewAdapter.notifyDataSetChanged();
            onSuccess();
        } else {
            onError(getString(R.string.cci_no_data));
        }
    }
}
