/*
 * Shows the bonds overview. Pages of bonds come from the overviews service, are mapped to BondsVM
 * rows, and are bound to one shared adapter. The adapter sits in a ListView, or on tablets in a
 * ListView or GridView inside a ViewSwitcher. Every load goes through startPagedBondsRequest,
 * which stops the running task, builds a new one from the current sort column, sort order and
 * pageOffset (then increments it), and starts it. Resume, sort-header clicks, the streaming-quote
 * event and scrolling to the footer all call it. resetListView drops the adapter so the next
 * response builds a fresh list instead of appending.
 */
package com.brataza.cci.mobile.module.bonds.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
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
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.request.BondRequestBm;
import com.melretix.service.model.business.response.BondsBM;
import com.brataza.cci.mobile.module.bonds.ui.mapper.BondsVmListMapper;
import com.brataza.cci.mobile.module.bonds.ui.models.BondsVM;
import com.brataza.cci.mobile.module.bonds.ui.widgets.BondsArrayAdapter;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * View controller showing the bonds overview as a sortable, paged list or card grid.
 */
public class BondsListVmc extends BaseVmc implements CCIBlacklistInfo, AbsListView.OnScrollListener {

    public static final String TAG = BondsListVmc.class.getName();
    /**
     * Column keys: a clicked header's tag is matched against these case-insensitively in
     * getSortName, and the matching constant becomes the request's sort name.
     */
    public static final String CURRENTPRICE = "currentprice";
    public static final String SHORTNAME = "shortname";
    public static final String VOLUME = "volume";
    public static final String PERFVALUE = "perfvalue";
    public static final String MATURITY_DATE = "maturitydate";
    public static final String DESC = "DESC";
    public static final String ASC = "ASC";
    /**
     * Only compared against currentViewMode, so just their difference matters.
     */
    public static final int LIST_VIEW = 10000;
    public static final int CARD_VIEW = 10001;

    public View mainView;

    public ListView listView;
    /**
     * The grid, switcher and both toggle buttons are looked up only when tablet is true, so they
     * stay null on phones.
     */
    public GridView gridView;
    public ViewSwitcher viewSwitcher;
    public BondsArrayAdapter adapter;
    public ProgressBar progressBar;
    public LinearLayout headerLayout;

    /**
     * The single in-flight request, replaced on each startPagedBondsRequest after the previous one
     * is stopped, and stopped in onPause.
     */
    public Task bondsTask;
    public boolean tablet;

    public ToggleButton listViewSelectorButton;
    public ToggleButton cardViewSelectorButton;
    public int currentViewMode = LIST_VIEW;
    public String bondType;
    /**
     * Ids of the sortable header views taken from the arguments; each view's tag holds its column
     * key.
     */
    public int[] viewIds;
    public View.OnClickListener listenerForViewMode;
    public CCITextView tvQuote;
    /**
     * Count of page requests since the last reset. The current value is sent and then incremented,
     * so the first request sends 0 and the second sends 1. After the first page arrives it is 1,
     * which onScroll compares with 20 loaded rows.
     */
    public int pageOffset = 0;
    /**
     * Taken from the first row of each non-empty response and used to stop paging.
     */
    public int totalNoOfRows = 0;
    public ProgressBar progressBarLoadMore;
    public CCITextView tvErrorMessage;
    public TextView tvNoData;
    /**
     * A null column falls through to the volume key in getSortName.
     */
    public String currentSortColumn;
    public String currentSortOrder = DESC;
    /**
     * Shared by all sort headers. It is assigned in initSortingListener, which must run before
     * setListenerForUISortFields attaches it.
     */
    public View.OnClickListener listener;

    @Override
    public String getBlacklistKey() {
        return "bondsoverview";
    }

    @Override
    public boolean hasUserRights() {
        // Access is granted when there is no blacklist or when it lacks this view's key.
        CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        return blacklist == null || !blacklist.getBlackListInformation().contains(getBlacklistKey());
    }

    /**
     * This method initiates the setting of the quote label on the UI which indicates the quality
     * 
     * @param list List of bonds per unit the quality is set
     */
    private void setQuoteText(final List<BondsBM> list) {
        // An empty list leaves the label untouched. Otherwise the first row's quality is used, but
        // any row marked RLT overrides it: a first row with another code followed by an RLT row
        // yields RLT.
        BondsBM bondsBM = list.isEmpty() ? null : list.get(0);
        if (bondsBM != null) {
            String codeQuality = bondsBM.getCodeQuality();
            for (BondsBM secInfo : list) {
                if ("RLT".equalsIgnoreCase(secInfo.getCodeQuality())) {
                    codeQuality = "RLT";
                }
            }
            CCUtils.setQuoteQualityText(tvQuote, codeQuality, getContext());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.cci_bonds_base_fragment_view, container, false);
        // Must run before setListenerForUISortFields, which iterates viewIds.
        processArguments();
        listView = (ListView) mainView.findViewById(R.id.bonds_overview_data_listview);
        headerLayout = (LinearLayout) mainView.findViewById(R.id.cci_bonds_head_layout);
        tvNoData = (TextView) mainView.findViewById(R.id.no_data_txt);
        tvQuote = (CCITextView) mainView.findViewById(R.id.bonds_quote_value);
        progressBar = (ProgressBar) mainView
                .findViewById(R.id.bonds_overview_loading_progress);

        tvErrorMessage = (CCITextView) mainView.findViewById(
                R.id.bonds_overview_no_dat_found_error);
        LayoutInflater activityInflater = LayoutInflater.from(getActivity());
        View footerView = activityInflater.inflate(R.layout.cci_list_load_more_footer_view, null, false);
        progressBarLoadMore = (ProgressBar) footerView.findViewById(
                R.id.search_footerview_loading_view);

        // The footer row makes visibleEnd exceed the adapter count once it scrolls into view,
        // which onScroll uses to trigger the next page. It is added here before any adapter is
        // set.
        listView.addFooterView(footerView);
        listView.setOnScrollListener(this);

        tablet = CCConfig.isTablet();

        if (tablet) {
            gridView = (GridView) mainView.findViewById(R.id.bonds_overview_data_gridview);
            viewSwitcher = (ViewSwitcher) mainView
                    .findViewById(R.id.bonds_overview_list_grid_view_switcher);
            listViewSelectorButton = (ToggleButton) mainView
                    .findViewById(R.id.bonds_overview_tg_list_button);
            cardViewSelectorButton = (ToggleButton) mainView
                    .findViewById(R.id.bonds_overview_tg_grid_button);
            initSwitcherListener();
            listViewSelectorButton.setOnClickListener(listenerForViewMode);
            cardViewSelectorButton.setOnClickListener(listenerForViewMode);
            // Picks the switcher child from currentViewMode before any data exists.
            showView();
        }
        // The main spinner hides the list area until the first response or error arrives.
        setProgressBarVisibility(true);
        initSortingListener();
        initListViewListener();
        initStreamingQuoteUI(mainView);
        setListenerForUISortFields(mainView, viewIds, listener);

        return mainView;
    }

    private void initStreamingQuoteUI(final View view) {
        final View streamingQuoteHeaderContainer = view
                .findViewById(R.id.streaming_quote_header_container);
        final CheckBox streamingQuoteToggleButton = (CheckBox) view
                .findViewById(R.id.bonds_streaming_quote_toggle_button);

        StreamingQuoteUtility
                .initStreamingQuoteUI(getContext(), streamingQuoteHeaderContainer,
                        streamingQuoteToggleButton, progressBar);
    }

    private void initListViewListener() {
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                    final int position, final long id) {
                // A position equal to the count is the footer row, so it is ignored.
                if (adapter != null && position < adapter.getCount()) {
                    BondsVM bondVM = adapter.getBond(position);
                    if (bondVM.getIsin() != null) {
                        onSecuritySelected(bondVM);
                    } else {
                        showErrorMessage();
                    }
                }
            }
        };
        // On tablets the grid shares the same click handling.
        listView.setOnItemClickListener(listener);
        if (tablet) {
            gridView.setOnItemClickListener(listener);
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
        final int visibleEnd = firstVisibleItem + visibleItemCount;
        if (adapter != null) {
            // Loads the next page of 20 rows once the footer becomes visible
            if ((!adapter.isEmpty() && (visibleEnd > adapter.getCount())
                    && (adapter.getCount() == pageOffset * 20)
                    && (adapter.getCount() < totalNoOfRows))) {
                progressBarLoadMore.setVisibility(View.VISIBLE);
                startPagedBondsRequest();
            }
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // NO OPERATION
    }

    private void initSortingListener() {
        // Cycles the clicked header: unsorted goes to its default mode (DESC, otherwise ASC), ASC
        // goes to DESC, and DESC goes to ASC. When offline, only the network error is shown and
        // the sort state is left unchanged.
        listener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                SortingIndicatorTextView.SORT_MODES sortMode;

                clearNoDataText();
                if (CCUtils.isNetworkAvailable()) {
                    String columnName = (String) view.getTag();
                    SortingIndicatorTextView sortingIndicatorTextView = (SortingIndicatorTextView) view;
                    sortMode = sortingIndicatorTextView.getSortMode();
                    String sortOrder;
                    if (sortMode == SortingIndicatorTextView.SORT_MODES.UNSORTED) {

                        if (sortingIndicatorTextView.getDefaultSortMode()
                                == SortingIndicatorTextView.SORT_MODES.DESC) {
                            sortOrder = DESC;
                            sortingIndicatorTextView
                                    .setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                        } else {
                            sortingIndicatorTextView
                                    .setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                            sortOrder = ASC;
                        }
                        //On clicking column header , for the first time
                    } else if (sortMode == SortingIndicatorTextView.SORT_MODES.ASC) {
                        sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                        sortOrder = DESC;
                    } else {
                        sortOrder = ASC;
                        sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                    }
                    // Resets before requesting, so the request starts at page 0 with the new sort
                    // and its rows replace the old ones instead of being appended.
                    resetListView(columnName, sortOrder);
                    startPagedBondsRequest();
                    setProgressBarVisibility(true);

                    int viewId = view.getId();
                    // Clears the arrows on every other header so only the clicked one shows a
                    // direction.
                    removeSortArrowsFromLabels(mainView, viewIds, viewId);
                } else {
                    showErrorValidationMessage(getString(R.string.cci_networkconnectionerrormsg));
                }
            }
        };
    }

    private void removeSortArrowsFromLabels(final View container, final int[] ids,
            final int exclude) {
        // onResume passes View.NO_ID as the exclusion, so every header is reset.
        if (ids == null) {
            return;
        }
        for (final int id : ids) {
            if (id != exclude) {
                View view = container.findViewById(id);
                if (view != null) {
                    ((SortingIndicatorTextView) view)
                            .setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                }
            }
        }
    }

    private void resetListView(final String columnName, final String sort) {
        this.currentSortColumn = columnName;
        this.currentSortOrder = sort;
        pageOffset = 0;
        // The views keep showing the old adapter until bindAdapter installs a new one for the next
        // response.
        this.adapter = null;
    }

    private void setListenerForUISortFields(final View container, final int[] ids,
            final View.OnClickListener listener) {
        for (int id : ids) {
            // Ids with no matching view in the container are skipped.
            View view = container.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * This method clears the no data label on the layout
     */
    private void clearNoDataText() {
        tvNoData.setVisibility(View.GONE);
    }

    /**
     * Checks the first button and unchecks the second. Both may be null on phones.
     */
    private void setDefaultMode(final ToggleButton toogleButton1, final ToggleButton toggleButton2) {
        if (toggleButton2 != null) {
            toggleButton2.setChecked(false);
        }
        if (toogleButton1 != null) {
            toogleButton1.setChecked(true);
        }
    }

    private void initSwitcherListener() {
        listenerForViewMode = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ToggleButton button;

                // Before any data is bound, a click only restores list mode on the buttons.
                if (adapter == null) {
                    setDefaultMode(listViewSelectorButton, cardViewSelectorButton);
                    return;
                }
                button = (ToggleButton) view;
                if (button.getId() == R.id.bonds_overview_tg_list_button) {
                    if (currentViewMode == CARD_VIEW) {
                        currentViewMode = LIST_VIEW;
                        headerLayout.setVisibility(View.VISIBLE);
                        cardViewSelectorButton.setChecked(false);
                        showView(currentViewMode);
                    } else {
                        // A click toggles a ToggleButton off, so tapping the already active mode
                        // checks it again to keep it on.
                        listViewSelectorButton.setChecked(true);
                    }
                } else {
                    if (currentViewMode == LIST_VIEW) {
                        // The column header row only applies to list mode.
                        headerLayout.setVisibility(View.GONE);
                        currentViewMode = CARD_VIEW;
                        listViewSelectorButton.setChecked(false);
                        showView(currentViewMode);
                    } else {
                        cardViewSelectorButton.setChecked(true);
                    }
                }
            }
        };
    }

    private void processArguments() {
        Bundle bundle = getArguments();
        // Without arguments, viewIds and bondType stay null.
        if (bundle == null) {
            LogProvider.logger
                    .e(TAG, "processArguments: bundle is null. Widget initialization will fail.");
            return;
        }
        viewIds = bundle.getIntArray("BONDS_OVERVIEW_VIEW_IDS");
        bondType = bundle.getString("BONDS_OVERVIEW_BOND_TYPE");
    }

    @Override
    @Subscribe
    public void onEvent(final CCIEvent event) {
        // Other events are ignored, and the name is compared without regard to case.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            // Reloads from the first page so the data is replaced with streaming quotes.
            resetListView(currentSortColumn, currentSortOrder);
            startPagedBondsRequest();
        }
    }

    /**
     * Shows an error dialog for a bond without an ISIN.
     */
    private void showErrorMessage() {
        CCIErrorDialog errorDialog = new CCIErrorDialog();
        Bundle arguments = new Bundle();
        arguments.putString("CCI_ERROR_MESSAGE", "No isin is available");
        errorDialog.setArguments(arguments);
        errorDialog.show(getActivity().getSupportFragmentManager(),
                "CCI_DIALOG_TAG");
    }

    private void updateBondsList(final List<BondsBM> serviceBondsList) {
        if (!serviceBondsList.isEmpty()) {
            // Every row is expected to carry the same total, so the first row's value is used.
            totalNoOfRows = serviceBondsList.get(0).getTotalNoOfRows();
            clearNoDataText();
            // Formatters are rebuilt for each response with an English locale and passed to the
            // mapper.
            DateFormatter dateFormatter = DateFormatterUtil
                    .getDateFormatter(getString(R.string.cci_default_date), Locale.ENGLISH);
            DateFormatter hrsFormatter = DateFormatterUtil
                    .getDateFormatter(getString(R.string.cci_default_time_without_sec),
                            Locale.ENGLISH);

            BondsVmListMapper bondsStockVmMapper = new BondsVmListMapper(getContext(),
                    dateFormatter, hrsFormatter);
            List<BondsVM> bondsList = bondsStockVmMapper.transform(serviceBondsList);
            progressBarLoadMore.setVisibility(View.GONE);
            bindAdapter(bondsList);
            setProgressBarVisibility(false);
        } else {
            // An empty response leaves totalNoOfRows unchanged and shows the no-data text.
            showErrorValidationMessage(getString(R.string.cci_no_data));
        }
    }

    private void bindAdapter(final List<BondsVM> list) {
        // The first page after a reset creates the adapter and binds it to the list, then moves it
        // to the grid in card mode. Later pages are appended to the existing adapter.
        if (adapter == null) {
            adapter = new BondsArrayAdapter(getActivity(), list);
            listView.setAdapter(adapter);
            if (currentViewMode == CARD_VIEW) {
                swapAdapters();
            }
        } else {
            adapter.addBonds(list);
        }
    }

    private void checkNetworkConnection() {
        if (CCUtils.isNetworkAvailable()) {
            // When online, a delayed server check reports only the unavailable case.
            CCUtils.checkServerAvailabilityAfterDelay(this,
                    new CCUtils.OnServerAvailabilityListener() {
                        @Override
                        public void onUnavailable() {
                            showErrorValidationMessage(
                                    getString(R.string.cci_mdservernotavailable));
                        }
                    });
        } else {
            showErrorValidationMessage(getString(R.string.cci_networkconnectionerrormsg));
        }
    }

    /**
     * Builds the request but does not start it: the caller starts it. The offset is the page index
     * as text, and bondtype is added only when the arguments supplied one.
     */
    private Task getBondsTask(final String key, final String order, final int pageOffset) {
        final OverviewsServiceProvider dataProvider = ServiceFactory
                .getInstance()
                .getOverviewsServiceProvider();
        final BondRequestBm bondRequestBm = new BondRequestBm();
        HashMap<String, String> bondsMap = new HashMap<>();
        bondsMap.put("offsetvalue", String.valueOf(pageOffset));
        if (bondType != null) {
            bondsMap.put("bondtype", bondType);
        }
        bondRequestBm.setParams(bondsMap);

        String sortName = getSortName(key);
        bondRequestBm.setSortName(sortName);
        bondRequestBm.setSortOrder(order);
        return dataProvider.getBonds(bondRequestBm, new RequestCallback<List<BondsBM>>() {
            @Override
            public void onError(final MarketDataServiceException pE) {
                // Errors are logged, the spinners are hidden and the failed page can be requested
                // again.
                LogProvider.logger.e(TAG, "onError: " + pE.getMessage());
                // Puts the field back to the failed offset. If page 2 fails, the field drops from
                // 3 to 2, onScroll's count check (40 == 2*20) passes again, and the next scroll
                // resends page 2.
                BondsListVmc.this.pageOffset = pageOffset;
                progressBarLoadMore.setVisibility(View.GONE);
                showErrorValidationMessage(getString(R.string.cci_mdservernotavailable));
            }

            @Override
            public void onDataChanged(final List<BondsBM> serviceBondsList) {
                updateBondsList(serviceBondsList);
                // The quote label is updated only when real-time or delayed quotation is enabled.
                if (Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
                    setQuoteText(serviceBondsList);
                }
                setErrorMessageVisibility(false);
            }
        });
    }

    /**
     * This method maps the UI column name to the column name sent with the request
     * @return String request column name, "volume" for unknown keys
     */
    public String getSortName(final String key) {
        String sortName;
        // A null key matches nothing and yields the volume key. A key written "ShortName" yields
        // "shortname".
        if (SHORTNAME.equalsIgnoreCase(key)) {
            sortName = SHORTNAME;
        } else if (CURRENTPRICE.equalsIgnoreCase(key)) {
            sortName = CURRENTPRICE;
        } else if (PERFVALUE.equalsIgnoreCase(key)) {
            sortName = PERFVALUE;
        } else if (MATURITY_DATE.equalsIgnoreCase(key)) {
            sortName = MATURITY_DATE;
        } else {
            sortName = VOLUME;
        }
        return sortName;
    }

    /**
     * Swaps the single adapter between list and grid. The click listener calls this only after an
     * adapter exists.
     */
    private void showView(final int viewType) {
        if (viewType == LIST_VIEW) {
            showListView();
        } else {
            showCardView();
        }
        // The spinner shown here is hidden again at the end of swapAdapters.
        setProgressBarVisibility(true);
        swapAdapters();
    }

    private void showView() {
        if (currentViewMode == LIST_VIEW) {
            viewSwitcher.setDisplayedChild(0);
        } else {
            viewSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * On tablets the whole switcher is toggled, so list and grid are hidden together. On phones
     * only the list is toggled.
     */
    private void setProgressBarVisibility(final boolean b) {
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
            if (tablet) {
                viewSwitcher.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            if (tablet) {
                viewSwitcher.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showListView() {
        viewSwitcher.setDisplayedChild(0);
    }

    private void showCardView() {
        viewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBondsTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns to list mode with no sort column, clears the grid adapter and
        // reloads from page 0.
        setDefaultMode(listViewSelectorButton, cardViewSelectorButton);
        currentViewMode = LIST_VIEW;
        if (tablet) {
            headerLayout.setVisibility(View.VISIBLE);
            showView();
            gridView.setAdapter(null);
        }
        checkNetworkConnection();
        resetListView(null, DESC);
        removeSortArrowsFromLabels(mainView, viewIds, View.NO_ID);
        startPagedBondsRequest();
    }

    private void startPagedBondsRequest() {
        stopBondsTask();
        // Post-increment: the task gets the current page and the field moves to the next one.
        bondsTask = getBondsTask(currentSortColumn, currentSortOrder, pageOffset++);
        startBondsTask();
    }

    private void showErrorValidationMessage(final String mErrorMessage) {
        // The message is matched against three known strings, and any other message is ignored.
        // The network error goes to CCUtils.showError. The no-data case shows tvNoData with its
        // existing text. The server message overwrites tvNoData's text first.
        if (mErrorMessage.equalsIgnoreCase(getString(R.string.cci_networkconnectionerrormsg))) {
            CCUtils.showError(getActivity(), mErrorMessage);
            setProgressBarVisibility(false);
        } else if (mErrorMessage.equalsIgnoreCase(getString(R.string.cci_no_data))) {
            tvNoData.setVisibility(View.VISIBLE);
            setProgressBarVisibility(false);
        } else if (mErrorMessage.equalsIgnoreCase(getString(R.string.cci_mdservernotavailable))) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(mErrorMessage);
            setProgressBarVisibility(false);
        }
    }

    private void startBondsTask() {
        // Both start and stop do nothing when no task has been built yet.
        if (bondsTask != null) {
            bondsTask.start();
        }
    }

    private void stopBondsTask() {
        if (bondsTask != null) {
            bondsTask.stop();
        }
    }

    private void setErrorMessageVisibility(final boolean isVisible) {
        if (isVisible) {
            // Only the ListView is toggled here, not the grid or switcher.
            tvErrorMessage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            tvErrorMessage.setVisibility(View.GONE);
        }
    }

    private void onSecuritySelected(final BondsVM bondVM) {
        addSelectEventToAnalytics();
        // Builds the security passed to the snapshot screen from the row's ISIN, instrument id and
        // short name. The bond type is taken from the security-type enum index.
        CCSecurity security = new CCSecurity();
        security.setIsin(bondVM.getIsin());
        security.setSecurityCodeType(1);
        security.setSecurityType(String
                .valueOf(CCSecTypeEnum.SECURITY_TYPE_BOND.getIndex()));
        security.setIdInstrument(bondVM.getIdInstrument());
        security.setName(bondVM.getShortName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", security);
        ServiceHelper.dispatchBundle("module.bonds.bondsToSnapshot", bundle);
    }

    private void addSelectEventToAnalytics() {
        Map<String, String> selectionParams = ServiceHelper.createParams("VMC_NAME", "BondsOverview",
                "ELEMENT_NAME", "BondsOverview");
        // The action name records whether the item was picked in list or card mode.
        if (currentViewMode == LIST_VIEW) {
            selectionParams.put("ACTION_NAME", "ListItemSelect");
        } else {
            selectionParams.put("ACTION_NAME", "GridItemSelect");
        }

        Analytics analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        if (null != analytics) {
            analytics.trackAction("tag", selectionParams);
        }
    }

    private void swapAdapters() {
        // Exactly one of the list and grid holds the adapter, and the adapter is told which layout
        // it is rendering.
        if (currentViewMode == LIST_VIEW) {
            listView.setAdapter(adapter);
            adapter.setListView(true);
            gridView.setAdapter(null);
        } else {
            listView.setAdapter(null);
            adapter.setListView(false);
            gridView.setAdapter(adapter);
        }
        setProgressBarVisibility(false);
    }
}
