/*
 * Shows the top and flop securities of one index as a paged, sortable list (on tablets also as a
 * grid) and keeps their figures live. A page request is built from the index id in the arguments,
 * the page counter, the sort column and the sort mode, and is sent to the overviews service. Its
 * callback appends the rows to securityList, binds or refreshes the shared adapter, then asks for
 * updates on the rows in view; the update callback patches price, performance and volume in place.
 * Reaching the footer asks for the next page, and tapping a header reloads from the first page.
 * Both tasks stop on pause and are sent again on resume.
 */
package com.brataza.cci.mobile.module.stocks.ui.vmcs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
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
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.request.StockTopFlopRequestBm;
import com.brataza.cci.mobile.module.stocks.ui.adapter.StockViewArrayAdapter;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * Shows the top and flop stocks of an index in a sortable list or grid.
 */
public class StocksTopFlop extends BaseVmc implements AbsListView.OnScrollListener {

    public static final String TAG = StocksTopFlop.class.getName();
    public static final int MIN_CHILD = 1;
    public static final int EMPTY_CHILD_COUNT = 0;

    /**
     * Half the page size: onScroll pages in steps of twice this value (20 rows).
     */
    public static final int DEFAULT_ITEM_COUNT = 10;

    public boolean isListView = true;
    /**
     * Total row count the server reports, read from the first row of each page; onScroll uses it
     * to stop paging once all rows are loaded.
     */
    public int resultCount;
    /**
     * Set by onScroll as first visible position plus visible count, then rewritten by
     * sendStockTopFlopUpdateRequest to the end of the range whose updates it requests.
     */
    public int lastVisibleIndex;
    public ListView listView;
    public GridView gridView;
    public View mainView;
    public CCITextView noDataView;
    public CCITextView txtQuoteValue;
    public ArrayList<SecurityInformation> securityList;
    public StockViewArrayAdapter adapter;
    public ProgressBar widgetProgressBar;
    public ProgressBar progressBarLoadMore;
    public CCIImageView listButton;
    public CCIImageView gridButton;
    public Analytics analytics;
    public ViewSwitcher viewSwitcher;

    public OverviewsServiceProvider serviceProvider;
    public Task stocksTopFlopTask;
    public Task stocksTopFlopUpdateTask;
    /**
     * True from the moment a page request is sent until its callback or error runs; onResume,
     * onScrollStateChanged and onEvent check it to decide whether the page task must still run.
     */
    private boolean topFlopRequestPending;
    public String stockOverviewIndexId;

    // If you add new view in cci_stocks_main_view then add them here
    public final int[] viewIds = {
            R.id.stocks_head_libelle_header,
            R.id.stocks_head_perfday_header,
            R.id.stocks_head_quantity_header};
    /**
     * Page counter sent as the request offset; it is raised before a next-page request and lowered
     * again if that request fails.
     */
    public int offSetValue = 0;
    public int firstVisibleIndex = 0;

    public static final String DESC = "DESC";
    public static final String ASC = "ASC";
    public static final String VOLUME = "volume";
    public static final String PERF_PERCENT = "perfpercent";
    public static final String SHORT_NAME = "shortname";

    /**
     * Requests start sorted by daily performance, descending, until a header is tapped.
     */
    public String sortColumn = PERF_PERCENT;
    public String sortMode = DESC;

    /**
     * Receives live updates for the rows in view; errors are only logged, so the last shown
     * figures remain.
     */
    public RequestCallback<List<SecurityInformation>> stockUpdatesCallbackListener = new RequestCallback<List<SecurityInformation>>() {

        @Override
        public void onError(final MarketDataServiceException exception) {
            LogProvider.logger.e(TAG, "Exception on getStocksTopFlopUpdates$onError.", exception);
        }

        @Override
        public void onDataChanged(List<SecurityInformation> data) {
            bindStockTopFlopUpdates(data);
        }
    };

    /**
     * Receives each page. On error the counter rollback lets the next scroll ask for the same page
     * again, and the scroll listeners that onScroll removed are put back so paging can resume.
     */
    public RequestCallback<List<SecurityInformation>> stockCallbackListener = new RequestCallback<List<SecurityInformation>>() {

        @Override
        public void onError(final MarketDataServiceException exception) {
            LogProvider.logger.e(TAG, "Exception on getStocksTopFlop$onError.", exception);
            topFlopRequestPending = false;
            if (offSetValue > 0) {
                offSetValue--;
            }
            setProgressVisiblity(View.GONE);
            if (progressBarLoadMore != null) {
                progressBarLoadMore.setVisibility(View.GONE);
            }
            // The listeners are only removed in onScroll when an adapter exists, so they are only
            // restored in that case.
            if (adapter != null) {
                listView.setOnScrollListener(StocksTopFlop.this);
                if (CCConfig.isTablet()) {
                    gridView.setOnScrollListener(StocksTopFlop.this);
                }
            }
        }

        @Override
        public void onDataChanged(List<SecurityInformation> data) {
            // The callback is ignored once the fragment has no activity, so no views of a detached
            // screen are bound.
            if (getActivity() != null) {
                topFlopRequestPending = false;
                bindStockTopFlop(data);
                // Runs after binding, so the update request sees the newly appended rows.
                sendStockTopFlopUpdateRequest();
            }
        }
    };

    /**
     * onCreateView
     * @param inflater instance of layout inflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return Object of View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_stocks_main_view, container, false);

        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

        listView = (ListView) mainView.findViewById(R.id.obl_stocks_list_view);
        gridView = (GridView) mainView.findViewById(R.id.obl_stocks_grid_view);
        noDataView = (CCITextView) mainView.findViewById(R.id.no_data_txt);
        listButton = (CCIImageView) mainView.findViewById(R.id.obl_stocks_image_list_button);
        gridButton = (CCIImageView) mainView.findViewById(R.id.obl_stocks_image_grid_button);
        viewSwitcher = (ViewSwitcher) mainView.findViewById(R.id.obl_stocks_list_grid_switcher);
        txtQuoteValue = (CCITextView) mainView.findViewById(R.id.stocks_quote_value);
        widgetProgressBar = (ProgressBar) mainView.findViewById(R.id.obl_stocks_progressBar);

        // Inflated without a parent and attached only to the list view, so the grid has no
        // load-more footer; sendRequestWithOffset shows the main progress bar instead in grid
        // mode.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.cci_list_load_more_footer_view, null, false);
        progressBarLoadMore = (ProgressBar) footerView.findViewById(R.id.search_footerview_loading_view);
        // The footer is added here, before any adapter is set on the list.
        listView.addFooterView(footerView);

        serviceProvider = ServiceFactory.getInstance().getOverviewsServiceProvider();

        // Must run before any request, since sendStockTopFlopRequest and isTextMinusPlusFormat
        // read the index id it stores.
        initStockOverviewIndexId();
        initListeners();

        View.OnClickListener sortListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CCUtils.isNetworkAvailable()) {
                    // The header's tag picks the column; any tag other than the three known ones
                    // sorts by short name.
                    String tag = (String) v.getTag();
                    if (tag.equalsIgnoreCase(SHORT_NAME)) {
                        sortColumn = SHORT_NAME;
                    } else if (tag.equalsIgnoreCase(PERF_PERCENT)) {
                        sortColumn = PERF_PERCENT;
                    } else if (tag.equalsIgnoreCase(VOLUME)) {
                        sortColumn = VOLUME;
                    } else {
                        sortColumn = SHORT_NAME;
                    }

                    SortingIndicatorTextView sortingIndicatorTextView = (SortingIndicatorTextView) v;
                    sortMode = sortingIndicatorTextView.getDefaultSortMode().name();

                    SortingIndicatorTextView.SORT_MODES mode = sortingIndicatorTextView.getSortMode();

                    // Cycles the header's mode: unsorted switches to that header's default mode,
                    // ascending to descending, and descending to ascending. The chosen mode is
                    // both shown on the header and sent with the request.
                    if (mode == SortingIndicatorTextView.SORT_MODES.UNSORTED) {
                        if (sortingIndicatorTextView.getDefaultSortMode() == SortingIndicatorTextView.SORT_MODES.DESC) {
                            sortMode = DESC;
                            sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                        } else {
                            sortMode = ASC;
                            sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                        }
                    } else if (mode == SortingIndicatorTextView.SORT_MODES.ASC) {
                        sortMode = DESC;
                        sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                    } else {
                        sortMode = ASC;
                        sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                    }

                    // The reload starts from the first page with the new sort; then every other
                    // header is reset to unsorted, so only the tapped header shows an arrow.
                    initRequestWithSort();
                    removeSortArrowsFromLabels(mainView, viewIds, v.getId());
                } else {
                    showNetworkError();
                }
            }
        };

        // Only headers found in the inflated layout get the sort listener.
        for (int viewId : viewIds) {
            View v = mainView.findViewById(viewId);
            if (v != null) {
                v.setOnClickListener(sortListener);
            }
        }

        initStreamingQuoteUI();
        return mainView;
    }

    private void initStreamingQuoteUI() {
        View headerView = mainView.findViewById(R.id.streaming_quote_header_container);
        CheckBox toggleButton = (CheckBox) mainView.findViewById(R.id.cci_stocks_streaming_quote_toggle_button);

        StreamingQuoteUtility.initStreamingQuoteUI(getContext(), headerView, toggleButton, widgetProgressBar);
    }

    /**
     * Leaves stockOverviewIndexId unset and only logs an error when the arguments or the index id
     * are missing.
     */
    private void initStockOverviewIndexId() {
        final Bundle bundle = getArguments();
        if( bundle != null ) {
            final String indexId = bundle.getString("STOCKS_OVERVIEW_INDEX_ID");
            if (indexId != null) {
                stockOverviewIndexId = indexId;
            } else {
                LogProvider.logger.e(TAG, "initStockOverviewIndexId: Stock Overview Index Id cannot be null");
            }
        } else {
            LogProvider.logger.e(TAG, "initStockOverviewIndexId: bundle cannot be null");
        }
    }

    private void initListeners() {
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The size check ignores taps beyond the loaded rows, for example on the list
                // footer, whose position equals securityList.size().
                if ((securityList != null) && (securityList.size() > position)) {
                    SecurityInformation securityInformation = securityList.get(position);
                    String isin = securityInformation.getIsin();
                    String idNotation = securityInformation.getIdNotation();
                    if (isin != null) {
                        setAnalyticsHook();
                        onSecuritySelected(isin, idNotation);
                    } else {
                        showErrorMessage();
                    }
                }
            }
        };

        // The list/grid buttons and the grid are wired only on tablets; phones use the list alone.
        if (CCConfig.isTablet()) {
            listButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setList();
                }
            });
            gridButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setGrid();
                }
            });

            gridView.setOnItemClickListener(itemClickListener);
        }
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * True only for one fixed index id; the result is passed to the adapter once, when it is
     * created.
     */
    private boolean isTextMinusPlusFormat() {
        return stockOverviewIndexId.equalsIgnoreCase("193736");
    }

    /**
     * Wraps the selected security's ISIN and notation id in a CCSecurity and posts it in a bundle
     * under the event name used to open its snapshot.
     */
    private void onSecuritySelected(String isin, String idNotation) {
        CCSecurity security = new CCSecurity();
        security.setIsin(isin);
        security.setSecurityCodeType(1);
        security.setSecurityType("1");
        security.setIdNotation(idNotation);
        Bundle bundle = ServiceHelper.createBundle("BUNDLE", security);
        ServiceHelper.postEvent("module.trackers.trackersToSnapshot", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        checkNetworkConnection();
        checkMdsConnection();
        // A page still awaited, or a missing first page, is requested again at the current
        // offset; otherwise only the live updates are requested again.
        if (topFlopRequestPending || (securityList == null) || securityList.isEmpty()) {
            sendStockTopFlopRequest(this.offSetValue);
        } else {
            sendStockTopFlopUpdateRequest();
        }

    }

    /**
     * If the server check reports the market data server as unavailable, the spinner is hidden and
     * the no-data view shows the server-unavailable text instead.
     */
    private void checkMdsConnection() {
        CCUtils.checkServerAvailabilityAfterDelay(this, new CCUtils.OnServerAvailabilityListener() {
            @Override
            public void onUnavailable() {
                setProgressVisiblity(View.GONE);
                noDataView.setText(getString(R.string.cci_mdservernotavailable));
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void checkNetworkConnection() {

        if (!CCUtils.isNetworkAvailable()) {
            showNetworkError();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both tasks are stopped while paused, and onResume requests again what is still needed.
        stopTopFlopUpdateTask();
        stopTopFlopTask();
    }

    private void startTopFlopUpdateTask() {
        if (stocksTopFlopUpdateTask != null) {
            stocksTopFlopUpdateTask.start();
        }
    }

    private void stopTopFlopUpdateTask() {
        if (stocksTopFlopUpdateTask != null) {
            stocksTopFlopUpdateTask.stop();
        }
    }

    private void startTopFlopTask() {
        if (stocksTopFlopTask != null) {
            stocksTopFlopTask.start();
        }
    }

    private void stopTopFlopTask() {
        if (stocksTopFlopTask != null) {
            stocksTopFlopTask.stop();
        }
    }

    /**
     * Each update row is matched against the loaded rows by notation id, ignoring case; only the
     * first match is patched, and updates with no match are dropped. The adapter is notified once,
     * after all rows are patched.
     */
    private void bindStockTopFlopUpdates(final List<SecurityInformation> securityInformations) {
        for(final SecurityInformation securityInformation : securityInformations) {
            for(int i = 0; i < securityList.size(); i++) {
                final SecurityInformation tempInfo = securityList.get(i);
                if (tempInfo.getIdNotation().equalsIgnoreCase(securityInformation.getIdNotation())) {
                    tempInfo.setPerfSortPercent(securityInformation.getPerfSortPercent());
                    tempInfo.setCurrentPrice(securityInformation.getCurrentPrice());
                    tempInfo.setTotalVolume(securityInformation.getTotalVolume());
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a page rather than replacing the list, so pages build up as the user scrolls. A null
     * or empty page shows the no-data view and leaves the list as it is.
     */
    private void bindStockTopFlop(List<SecurityInformation> securityInformations) {
        if ((securityInformations != null) && securityInformations.size() > 0) {

            resultCount = securityInformations.get(0).getAmountTotal();
            if (securityList == null) {
                securityList = new ArrayList<>();
            }
            securityList.addAll(securityInformations);

            if (progressBarLoadMore != null) {
                progressBarLoadMore.setVisibility(View.GONE);
            }

            // The adapter is created once, on the first page; later pages only notify it, since it
            // was given securityList itself.
            if (adapter == null) {
                adapter = new StockViewArrayAdapter(getActivity(), securityList, isListView, isTextMinusPlusFormat());
                bindAdapter();
            } else {
                adapter.notifyDataSetChanged();
            }

            // Restores the scroll listeners that onScroll removed while this page was being
            // fetched.
            listView.setOnScrollListener(this);
            if (CCConfig.isTablet()) {
                gridView.setOnScrollListener(this);
            }

            setProgressVisiblity(View.GONE);
            if (progressBarLoadMore != null) {
                progressBarLoadMore.setVisibility(View.GONE);
            }

            if (Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
                setQuoteText(securityInformations);
            }
            showViewSwitcher();
            // Stops the page task after its data is bound; from then on only the update task keeps
            // running.
            stopTopFlopTask();
        } else {
            showErrorValidationMessage();
        }
    }

    /**
     * Shows the first page in the current mode. In list mode on tablets, the list button is marked
     * as the active one. Grid mode goes through setGrid, which also selects the grid child of the
     * switcher.
     */
    private void bindAdapter() {

        if (isListView) {
            if (CCConfig.isTablet()) {
                listButton.setSelected(true);
                toggleViewMode();
            }
            listView.setAdapter(adapter);
        } else {
            setGrid();
        }
    }

    /**
     * The label takes the quality code of the first row, but if any row reports "RLT" that value
     * wins. For example, rows with qualities DLY, RLT and DLY give "RLT".
     */
    private void setQuoteText(List<SecurityInformation> responseData) {
        if ((responseData != null) && !responseData.isEmpty()) {
            SecurityInformation securityInformation = responseData.get(0);
            if (securityInformation != null) {
                String quoteQuality = securityInformation.getCodeQuality();
                for (SecurityInformation securityInf : responseData) {
                    if ("RLT".equalsIgnoreCase(securityInf.getCodeQuality())) {
                        quoteQuality = "RLT";
                    }
                }

                CCUtils.setQuoteQualityText(txtQuoteValue, quoteQuality, getContext());
            }
        }
    }

    // Handle Sort Column Icon
    private void removeSortArrowsFromLabels(View rootView, int[] ids, int currentlySelectedViewId) {
        for (int id : ids) {
            if (id != currentlySelectedViewId) {
                View view = rootView.findViewById(id);
                if (view != null) {
                    SortingIndicatorTextView sv = (SortingIndicatorTextView) view;
                    sv.setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                }
            }
        }
    }

    /**
     * The button of the current mode gets state 1 and the other button gets state 2.
     */
    private void toggleViewMode() {
        if (isListView) {
            listButton.changeState(1);
            gridButton.changeState(2);
        } else {
            gridButton.changeState(1);
            listButton.changeState(2);
        }
    }

    /**
     * Loads the next page when the footer comes into view and more rows exist. For example, with
     * the counter at 0, 20 rows loaded and 50 in total, a last visible index of 21 passes all
     * three checks (21 > 20, 20 <= 20, 50 > 20), and page 1 is requested. The scroll listeners are
     * removed until the callback puts them back, so further scroll events cannot send the same
     * page twice.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleIndex = firstVisibleItem;
        lastVisibleIndex = firstVisibleItem + visibleItemCount;

        int newOffSetValue = offSetValue;

        // Scroll events that arrive before the first page is bound are ignored.
        if (adapter == null) {
            return;
        }

        int pageSize = DEFAULT_ITEM_COUNT * 2;
        int requestOffsetSize = ((++newOffSetValue) * pageSize);
        int adapterItemCount = adapter.getCount();

        if ((lastVisibleIndex > adapterItemCount) && (adapterItemCount <= requestOffsetSize) &&
                (resultCount > requestOffsetSize)) {
            progressBarLoadMore.setVisibility(View.VISIBLE);
            listView.setOnScrollListener(null);

            if (CCConfig.isTablet()) {
                gridView.setOnScrollListener(null);
            }
            sendRequestWithOffset(++offSetValue);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is the idle state of AbsListView: once scrolling stops, updates are requested
        // for the rows now in view. The page task is only stopped when no page is still awaited.
        if (scrollState == 0) {
            Log.i(TAG, "scrolling stopped...");
            if (!topFlopRequestPending) {
                stopTopFlopTask();
            }
            sendStockTopFlopUpdateRequest();
        }
    }

    /**
     * Switches to the grid and sets the adapter on it, in grid mode, only when the grid is not
     * already shown.
     */
    private void setGrid() {
        if (viewSwitcher != null) {
            isListView = false;
            gridButton.setSelected(true);
            toggleViewMode();
            if (viewSwitcher.getDisplayedChild() != 1) {
                viewSwitcher.setDisplayedChild(1);
                if (adapter != null) {
                    adapter.setListView(false);
                    gridView.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * Switches to the list and sets the adapter on it, in list mode, only when the list is not
     * already shown.
     */
    private void setList() {
        if (viewSwitcher != null) {
            isListView = true;
            listButton.setSelected(true);
            toggleViewMode();
            if (viewSwitcher.getDisplayedChild() != 0) {
                viewSwitcher.setDisplayedChild(0);
                if (adapter != null) {
                    adapter.setListView(true);
                    listView.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * Resets paging for a new sort: clears the shown rows and sets the counter and the total to
     * zero, so that onScroll starts counting again from the first page.
     */
    private void initRequestWithSort() {

        if (adapter != null) {
            adapter.clear();
        }
        this.offSetValue = 0;
        this.resultCount = 0;

        if (progressBarLoadMore != null) {
            progressBarLoadMore.setVisibility(View.GONE);
        }
        setProgressVisiblity(View.VISIBLE);
        sendStockTopFlopRequest(offSetValue);
    }

    private void sendRequestWithOffset(int offSetValue) {

        if (!isListView) {
            setProgressVisiblity(View.VISIBLE);
        }
        sendStockTopFlopRequest(offSetValue);

    }

    /**
     * Nothing is requested until a page has been bound.
     */
    private void sendStockTopFlopUpdateRequest() {
        if ((adapter == null) || (securityList == null) || securityList.isEmpty()) {
            return;
        }

        ArrayList<String> isinList = new ArrayList<>();
        // Before any scroll the range is rows 0 to 9, if at least 10 are loaded. Otherwise it runs
        // from the first visible row to the end of the list, so with 40 rows and row 5 first
        // visible, rows 5 to 39 are covered.
        if ((lastVisibleIndex == 0) && (securityList.size() >= 10)) {
            lastVisibleIndex = 10;
        } else {
            lastVisibleIndex = securityList.size();
        }

        for (int currentIndex = firstVisibleIndex; currentIndex < lastVisibleIndex; currentIndex++) {
            SecurityInformation securityInformation = securityList.get(currentIndex);

            if (securityInformation != null) {
                String isin = securityInformation.getIsin();

                // Null ISINs and repeated ISINs are skipped, so each security is requested at most
                // once.
                if ((isin != null) && !isinList.contains(isin)) {
                    isinList.add(isin);
                }
            }
        }

        if (!isinList.isEmpty()) {
            // The running update task is stopped before it is replaced, so only one update
            // subscription is active.
            stopTopFlopUpdateTask();
            stocksTopFlopUpdateTask = serviceProvider.getStocksTopFlopUpdates(isinList, stockUpdatesCallbackListener);
            startTopFlopUpdateTask();
        }
    }

    /**
     * Builds the request from the index id, the given offset and the current sort. Any earlier
     * page task is stopped first, so only the latest request stays active, and the pending flag is
     * set before the new task starts.
     */
    private void sendStockTopFlopRequest(int offSetValue) {
        String indexId = stockOverviewIndexId;

        StockTopFlopRequestBm stockTopFlopRequestBm = new StockTopFlopRequestBm();
        stockTopFlopRequestBm.setOffsetValue(offSetValue);
        stockTopFlopRequestBm.setRequestParam(indexId);
        stockTopFlopRequestBm.setSortType(this.sortColumn);
        stockTopFlopRequestBm.setSortMode(this.sortMode);

        stopTopFlopTask();
        topFlopRequestPending = true;
        stocksTopFlopTask = serviceProvider.getStocksTopFlop(stockTopFlopRequestBm, stockCallbackListener);
        startTopFlopTask();
    }

    /**
     * Shown when a tapped row has no ISIN, since nothing can be opened without it.
     */
    private void showErrorMessage() {
        CCIErrorDialog CCIErrorDialog = new CCIErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("CCI_ERROR_MESSAGE", "No  isin is available");
        CCIErrorDialog.setArguments(bundle);
        CCIErrorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
    }

    // This will show no record found text view
    private void showErrorValidationMessage() {
        this.noDataView.setVisibility(View.VISIBLE);
        setProgressVisiblity(View.GONE);
    }

    private void showNetworkError() {
        CCUtils.showError(getActivity(), getString(R.string.cci_networkconnectionerrormsg));
        setProgressVisiblity(View.GONE);
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        // When streaming quotes are turned on, a request task still awaiting its page is restarted;
        // otherwise the live updates are requested again.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            if (topFlopRequestPending) {
                startTopFlopTask();
            } else {
                sendStockTopFlopUpdateRequest();
            }
        }
    }

    private void setProgressVisiblity(int visibility) {
        if (widgetProgressBar != null) {
            widgetProgressBar.setVisibility(visibility);
        }
    }

    /**
     * The switcher is made visible only after the first non-empty page is bound.
     */
    private void showViewSwitcher() {
        if (mainView != null) {
            mainView.findViewById(R.id.obl_stocks_list_grid_switcher)
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records a row selection, naming the action after the mode the user tapped in: list or grid.
     */
    private void setAnalyticsHook() {
        Map<String, String> hooksActionMap = ServiceHelper.createMap(
                "VMC_NAME", "StocksOverview",
                "ELEMENT_NAME", "MIBStocksOverview"
        );
        if (isListView) {
            hooksActionMap.put("ACTION_NAME", "ListItemSelect");
        } else {
            hooksActionMap.put("ACTION_NAME", "GridItemSelect");
        }
        analytics.trackAction("tag", hooksActionMap);
    }
}
