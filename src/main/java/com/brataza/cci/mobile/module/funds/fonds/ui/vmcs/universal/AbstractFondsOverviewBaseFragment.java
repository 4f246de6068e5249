/*
 * Loads a list of funds from the market-data service and shows it in a list on phones, or in a
 * list/card switcher on tablets. onCreateView finds the views and builds one adapter over the
 * shared funds list. It sets the default sort (field perfpercent1y, descending, first sort option
 * text) and wires the header labels. onResume derives the request parameters from the sort text,
 * the subclass type and the business line, then starts a task whose callback feeds bindData.
 * Header clicks, tablet filter choices and view-mode toggles change those parameters or the
 * adapter target and refetch or redraw. onPause stops the task, and a streaming-quote event starts
 * it again.
 */
package com.brataza.cci.mobile.module.funds.fonds.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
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
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.model.SortByType;
import com.melretix.service.model.business.response.FundsRequestBm;
import com.melretix.service.model.business.response.FundsRequestBm.FilterSortType;
import com.melretix.service.model.business.response.FundsRequestBm.FundOverviewType;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

public abstract class AbstractFondsOverviewBaseFragment extends BaseVmc {


    public static final int PERFORMANCE_1_YEAR_INDEX = 0;
    public static final String TAG = AbstractFondsOverviewBaseFragment.class.getName();
    /**
     * Header labels that act as sort columns; setSortField maps each id to a service field name,
     * and the two loops below visit them in this order.
     */
    public final int[] viewIds = new int[]
            {
                    R.id.fonds_head_libelle_header,
                    R.id.fonds_head_price_header,
                    R.id.fonds_head_notation_perf1_header,
                    R.id.fonds_head_morning_star,
                    R.id.fonds_head_notation_perf3_header
            };
    /**
     * Backing data for the adapter built in onCreateView; getFundsInformation clears it and
     * bindData refills it in place before notifying the adapter.
     */
    public final List<SecurityInformation> funds = new ArrayList<>();
    public ToggleButton listViewSelectorButton;
    public ToggleButton cardViewSelectorButton;
    public ViewSwitcher viewSwitcher;
    public FondsFilterListSelector fondsFilterListSelector;
    public CCITextView noDataView;
    public ListView listView;
    public GridView gridView;
    public ProgressBar progressBar;
    /**
     * Derived from sortText by getSortType; when the text matches no known option it keeps its
     * previous value.
     */
    public FundsRequestBm.FilterSortType filterSortType;
    public FundsRequestBm.FundOverviewType fundType;
    /**
     * Set only while the selected OE is BDDF, and then passed as the oe argument of the request.
     */
    public String businessLine;
    public RelativeLayout sortingLayout;
    public SortByType sortByType;
    public String sortField;
    public String sortText;
    public FundsOverviewAdapter adapter;
    /**
     * The most recent request task; getFundsInformation stops the previous one before replacing
     * it, and onPause, onEvent and stopFundTask act on whichever is current.
     */
    public Task fundsTask;
    public View mainView;
    /**
     * Changed only on tablets through handleViewModeChange; phones stay in LIST_VIEW.
     */
    public ViewMode currentViewMode = ViewMode.LIST_VIEW;
    public Analytics analytics;

    /**
     * Resets the sort indicator of every header label except the selected one
     *
     * @param headerView     the view containing the header labels
     * @param viewIds        the identifiers of the header labels
     * @param selectedViewId the identifier of the label that keeps its sort indicator
     */
    private void adjustSortArrowsInLabels(View headerView, int[] viewIds, int selectedViewId) {
        // Every label other than the selected one loses its arrow and gets the DESCENDING tag
        // again, so that its next click in handleSortingChange starts from ascending.
        for (int viewId : viewIds) {
            if (viewId != selectedViewId) {
                View labelView = headerView.findViewById(viewId);
                // An id not present in the given view is skipped; a found view must be a
                // SortingIndicatorTextView or the cast fails.
                if (labelView != null) {
                    ((SortingIndicatorTextView) labelView).setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                    labelView.setTag(R.id.cci_overview_resource_id_for_tag_key, SortByType.DESCENDING);
                }
            }
        }
    }

    /**
     * This event gets called when service function finishes
     *
     * @param fundsInformationList notified from MD API
     */
    private void bindData(List<SecurityInformation> fundsInformationList) {
        // A non-empty result replaces the contents of funds; a null or empty one leaves funds as
        // getFundsInformation cleared it and shows the no-data text instead.
        if (fundsInformationList != null && fundsInformationList.size() > 0) {
            noDataView.setVisibility(View.INVISIBLE);
            showOrHideErrorMessage(false);
            funds.clear();
            funds.addAll(fundsInformationList);
        } else {
            showOrHideErrorMessage(false);
            showErrorValidationMessage(getResources().getString(R.string.cci_no_data));
        }
        // Runs in both branches so the adapter redraws either the new rows or the emptied list,
        // and hiding the progress bar reveals the list or switcher again.
        adapter.notifyDataSetChanged();
        setProgressBarVisibility(false);
    }

    /**
     * Check whether the connection with internet is available or not
     * if it is not available then it displays an error
     * Otherwise checks the connection with server
     */
    private void checkNetworkConnection() {
        // When offline the error is shown through CCUtils and the progress bar is hidden;
        // otherwise CCUtils is given a callback that shows the server-not-available text on the
        // no-data view.
        if (!CCUtils.isNetworkAvailable()) {
            showErrorValidationMessage(getResources().getString(R.string.cci_networkconnectionerrormsg));
        } else {
            CCUtils.checkServerAvailabilityAfterDelay(this, () -> showErrorValidationMessage(getResources().getString(R.string.cci_mdservernotavailable)));
        }
    }

    private void getFundsInformation(FundOverviewType overviewType, FilterSortType sortType,
                                     String sortFields, SortByType sortByType, String oe) {
        // Shows the progress bar and empties funds before the request, so stale rows are not kept
        // while loading.
        setProgressBarVisibility(true);
        funds.clear();
        FundsRequestBm fundRequestBm = new FundsRequestBm(overviewType, sortType, sortFields, sortByType, oe);
        // Stopping the previous task first keeps at most one task of this fragment running.
        if (fundsTask != null) {
            stopFundTask();
        }
        fundsTask = ServiceFactory.getInstance().getOverviewsServiceProvider().getFunds(fundRequestBm, new RequestCallback<List<SecurityInformation>>() {
            // On failure the error text view replaces the list and the no-data text hides the
            // progress bar.
            @Override
            public void onError(MarketDataServiceException e) {
                showOrHideErrorMessage(true);
                showErrorValidationMessage(getResources().getString(R.string.cci_no_data));
            }

            // Every delivered result goes through bindData, which replaces funds and hides the
            // progress bar.
            @Override
            public void onDataChanged(List<SecurityInformation> securityInformations) {
                bindData(securityInformations);
            }
        });

        // A failure to start is logged and shown as the no data text, which also hides the
        // progress bar.
        try {
            fundsTask.start();
        } catch (Exception e) {
            LogProvider.logger.e(TAG, "Error on starting continuous query", e);
            showErrorValidationMessage(getResources().getString(R.string.cci_no_data));
        }
    }

    /**
     * Gets the filtersortType because both are same based on key
     *
     * @param key This key usually from an array resource
     * @return the right filter type
     */
    private FilterSortType getSortType(String key) {

        // The key is compared with the localized option labels, so it must be non-null. For
        // example, the 3-year label gives PERFORMANCE_3_YEAR, while any other option text returns
        // the current filterSortType unchanged.
        String morningStarString = getResources().getString(R.string.cci_fonds_overview_label_notation_morningstar);
        String perf3YearString = getResources().getString(R.string.cci_fonds_overview_performance_3_year);
        String perf1YearString = getResources().getString(R.string.cci_fonds_overview_performance_1_year);

        if (key.equals(morningStarString)) {
            return FilterSortType.NOTATION_MORNING_STAR;
        } else if (key.equals(perf3YearString)) {
            return FilterSortType.PERFORMANCE_3_YEAR;
        } else if (key.equals(perf1YearString)) {
            return FilterSortType.PERFORMANCE_1_YEAR;
        }
        return filterSortType;
    }

    /**
     * Handles the filter change used during tablet layouts for the moment
     *
     * @param filterName filter name
     */
    private void handleFilterChange(String filterName) {
        // setSortText must come first so that initRequestParameters derives filterSortType from
        // the newly chosen text.
        setSortText(filterName);
        initRequestParameters();
        requestFundsInfoBasedOnOe();
        setProgressBarVisibility(true);
    }

    /**
     * Handle the item click of the list view is handled here
     *
     * @param position the over all position of the item
     */
    private void handleItemClick(int position) {
        // The position indexes funds directly, so the adapter rows must follow the order of funds.
        SecurityInformation instrument = funds.get(position);
        if (instrument.getIsin() != null) {
            // The subclass tracking hook runs before navigation; a fund without an ISIN only shows
            // the error dialog.
            onRowItemClick(currentViewMode);
            onSecuritySelected(instrument);
        } else {
            showErrorMessage();
        }
    }

    /**
     * Handles the sorting change
     *
     * @param labelView could be any of the views in the headerview that needs to be clicked in order to change sort
     */
    private void handleSortingChange(View labelView) {
        // When offline, the tags, arrows and request parameters stay as they were and only the
        // network error is shown.
        if (CCUtils.isNetworkAvailable()) {
            int viewId;
            initRequestParameters();
            viewId = labelView.getId();

            // The sort field comes from the clicked label's id, and unknown ids fall back to
            // shortname.
            setSortField(viewId);

            // Get the current sort direction and make appropriate UI updates
            SortingIndicatorTextView sortingIndicatorTextView = (SortingIndicatorTextView) labelView;
            sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
            // The tag holds the label's last direction and each click flips it. A label tagged
            // DESCENDING, as set at setup, becomes ASCENDING with an ASC arrow, and the next click
            // turns it back to DESCENDING.
            if (((SortByType) labelView.getTag(R.id.cci_overview_resource_id_for_tag_key)) == SortByType.ASCENDING) {
                labelView.setTag(R.id.cci_overview_resource_id_for_tag_key, SortByType.DESCENDING);
                sortByType = SortByType.DESCENDING;
                sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
            } else {
                labelView.setTag(R.id.cci_overview_resource_id_for_tag_key, SortByType.ASCENDING);
                sortByType = SortByType.ASCENDING;
                sortingIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
            }

            // The refetch uses the sortField and sortByType just set; then every other label is
            // reset so only the clicked one shows an arrow.
            requestFundsInfoBasedOnOe();
            setProgressBarVisibility(true);
            adjustSortArrowsInLabels(mainView, viewIds, viewId);
        } else {
            showErrorValidationMessage(getResources().getString(R.string.cci_networkconnectionerrormsg));
        }
    }

    /**
     * Handles the view change
     */
    private void handleViewModeChange(View view) {
        ToggleButton viewSelector = (ToggleButton) view;
        LinearLayout headerLayout = (LinearLayout) mainView.findViewById(R.id.fonds_overview_header_layout_view);
        // The clicked button's id decides the target mode; the column header is shown in list mode
        // and hidden in card mode.
        if (viewSelector.getId() == R.id.fonds_overview_tg_list_button) {
            if (currentViewMode == ViewMode.CARD_VIEW) {
                currentViewMode = ViewMode.LIST_VIEW;
                headerLayout.setVisibility(View.VISIBLE);
                selectViewMode(currentViewMode);
            } else listViewSelectorButton.setChecked(true); //abort action, this was a click on the selected button
        } else {
            if (currentViewMode == ViewMode.LIST_VIEW) {
                currentViewMode = ViewMode.CARD_VIEW;
                headerLayout.setVisibility(View.GONE);
                selectViewMode(currentViewMode);
            } else cardViewSelectorButton.setChecked(true); //abort action, this was a click on the selected button
        }
    }


    private void initListViewListener() {

        listView.setOnItemClickListener((parent, view, position, id) -> handleItemClick(position));
        // gridView is only assigned in initTabletSpecificUi, so phones attach the click handler to
        // the list alone.
        if (CCConfig.isTablet()) {
            gridView.setOnItemClickListener((parent, view, position, id) -> handleItemClick(position));
        }
    }

    /**
     * Init the parameters to used in order to fetch data
     */
    private void initRequestParameters() {
        // Relies on sortText having been set through setSortText, which onCreateView does with the
        // first sort option.
        filterSortType = getSortType(sortText);
        fundType = getType();
        Config config = Config.getInstance();
        // The business line is read only under the BDDF OE. An empty value leaves businessLine as
        // it was, and every other value is stored.
        if (config.getSelectedOE() == OE.BDDF) {
            String oe = config.getBusinessLine();
            switch (oe) {
                case "bddf":
                case "hellobank":
                case "bpf":
                    businessLine = oe;break;
                case "":
                    break;
                default:    businessLine = oe;
            }
        }
    }

    /**
     * Display streaming quote ui elements
     */

    private void initStreamingQuoteUI() {
        View containerLayout = mainView.findViewById(R.id.streaming_quote_header_container);
        CheckBox streamingQuote = (CheckBox) mainView.findViewById(R.id.cci_funds_streaming_quote_toggle_button);
        StreamingQuoteUtility.initStreamingQuoteUI(getContext(), containerLayout, streamingQuote, progressBar);
    }

    private void initTabletSpecificUi() {
        // initialize texviews used for tablet layout
        CCITextView sortFilterOption = (CCITextView) mainView.findViewById(R.id.fonds_overview_sort_text_View);
        // Shows the first sort option, the same text onCreateView passes to setSortText as the
        // default.
        sortFilterOption.setText(getResources().getStringArray(R.array.fonds_overview_sort_options_array)[0]);
        // make sort layout visible
        sortingLayout.setVisibility(View.VISIBLE);
        gridView = (GridView) mainView.findViewById(R.id.fonds_overview_data_gridview);
        viewSwitcher = (ViewSwitcher) mainView.findViewById(R.id.fonds_overview_list_grid_view_switcher);

        listViewSelectorButton = (ToggleButton) mainView.findViewById(R.id.fonds_overview_tg_list_button);
        cardViewSelectorButton = (ToggleButton) mainView.findViewById(R.id.fonds_overview_tg_grid_button);

        listViewSelectorButton.setOnClickListener(this::handleViewModeChange);
        cardViewSelectorButton.setOnClickListener(this::handleViewModeChange);

        // A choice in the filter popup goes to handleFilterChange, which updates the sort text and
        // refetches.
        fondsFilterListSelector = new FondsFilterListSelector(getActivity());
        fondsFilterListSelector.setOnFilterListener(this::handleFilterChange);
        RelativeLayout sortFilterLayout = (RelativeLayout) mainView.findViewById(R.id.fonds_overview_sort_spinner_view_parent);
        sortFilterLayout.setOnClickListener(View -> fondsFilterListSelector.showPopup(sortFilterLayout));

        // Applies currentViewMode to the switcher and the toggles only; the adapter stays on the
        // list view where onCreateView attached it.
        selectViewMode();
    }

    /**
     * The method is used to redirect the user to the Fond snapshot page
     * when a user clicks on a row/card in the list.
     */
    private void onSecuritySelected(SecurityInformation securityInformation) {
        // Builds the security passed to the snapshot page from the selected fund's ISIN,
        // instrument id, short name and notation id, typed as a fund.
        CCSecurity fondsSecurity = new CCSecurity();
        fondsSecurity.setIsin(securityInformation.getIsin());
        fondsSecurity.setSecurityCodeType(1);
        fondsSecurity.setSecurityType(String.valueOf(CCSecTypeEnum.SECURITY_TYPE_FUND.getIndex()));
        fondsSecurity.setIdInstrument(securityInformation.getIdInstrument());
        fondsSecurity.setName(securityInformation.getShortName());
        fondsSecurity.setIdNotation(securityInformation.getIdNotation());
        Bundle bundle = new Bundle();
        // The security travels under the key "BUNDLE" to the navigation route for the fund
        // snapshot.
        bundle.putSerializable("BUNDLE", fondsSecurity);
        ServiceHelper.navigate("module.funds.fundsToSnapshot", bundle);
    }


    private void requestFundsInfoBasedOnOe() {
        // The oe argument is the business line only under the BDDF OE, and null otherwise.
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            getFundsInformation(fundType, filterSortType, sortField, sortByType, businessLine);
        } else {
            getFundsInformation(fundType, filterSortType, sortField, sortByType, null);
        }
    }

    /**
     * This method sets Selected view mode to the view switcher for tablets
     */
    private void selectViewMode(ViewMode viewMode) {
        // The progress bar shown here is hidden again by swapAdapters at the end.
        if (viewMode == ViewMode.LIST_VIEW) {
            showListView();
            listViewSelectorButton.setChecked(true);
            cardViewSelectorButton.setChecked(false);
            setProgressBarVisibility(true);
        } else {
            showCardView();
            listViewSelectorButton.setChecked(false);
            cardViewSelectorButton.setChecked(true);
            setProgressBarVisibility(true);
        }
        swapAdapters();
    }

    /**
     * Sets the sort listener for views receiving as parameters.
     *
     * @param viewIds the identifiers for the views
     */
    private void setListenerForUISortFields(View headerView, int[] viewIds) {
        View labelView;
        for (int viewId : viewIds) {
            labelView = headerView.findViewById(viewId);
            if (labelView != null) {
                labelView.setOnClickListener(this::handleSortingChange);
                // The initial DESCENDING tag makes the first click on any label sort ascending.
                labelView.setTag(R.id.cci_overview_resource_id_for_tag_key, SortByType.DESCENDING);
            }
        }
    }

    /**
     * Automatically replaces the list by the progress bar
     *
     * @param visible whether to have the progress bar visibly, or the list
     */
    private void setProgressBarVisibility(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
            // On tablets the switcher holds both the list and the grid, so it is hidden or shown
            // as a whole; on phones the list view alone is toggled.
            if (CCConfig.isTablet()) {
                viewSwitcher.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
            }

        } else {
            progressBar.setVisibility(View.GONE);
            if (CCConfig.isTablet()) {
                viewSwitcher.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets sort fields string according to the selected header column for sorting
     *
     * @param viewId the selected header column viewId
     */
    private void setSortField(int viewId) {

        // Maps header ids to the field names sent in the request, and any other id falls back to
        // shortname with a logged error.
        if (viewId == R.id.fonds_head_notation_perf1_header) {
            sortField = "perfpercent1y";
        } else if (viewId == R.id.fonds_head_libelle_header) {
            sortField = "shortname";
        } else if (viewId == R.id.fonds_head_price_header) {
            sortField = "price";
        } else if (viewId == R.id.fonds_head_morning_star) {
            sortField = "morningstarrating";
        } else if (viewId == R.id.fonds_head_notation_perf3_header) {
            sortField = "perfpercent3y";
        } else {
            LogProvider.logger.e(TAG, "Cannot find mapping between sort field view and sort field parameter. Using SHORT_NAME as sort fields");
            sortField = "shortname";
        }

    }

    /**
     * Set the sort text option.
     * The sort text option is used as a selector to drive the sort mechanism.
     *
     * @param sortText The text option.
     */
    private void setSortText(String sortText) {
        // The local filterSortType shadows the field. It is computed from the new text, and an
        // unmatched text yields the field's current value, which the adapter then receives.
        FilterSortType filterSortType = getSortType(sortText);
        this.sortText = sortText;
        adapter.setFilterSortType(filterSortType);
    }

    /**
     * Displays a Card View
     */
    private void showCardView() {
        viewSwitcher.setDisplayedChild(1);
    }

    /**
     * Displays an error in the form of a dialog
     */
    private void showErrorMessage() {
        // The dialog receives its message through arguments under CCI_ERROR_MESSAGE and is shown
        // with the activity's fragment manager.
        CCIErrorDialog cciErrorDialog = new CCIErrorDialog();
        Bundle b = new Bundle();
        b.putString("CCI_ERROR_MESSAGE", "No  ISIN is available");
        cciErrorDialog.setArguments(b);
        cciErrorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
    }

    /**
     * Displays an error after the result of
     * http connection error,
     * no data returned,
     * server not available
     */
    private void showErrorValidationMessage(String errorMsg) {
        // The branch is chosen by comparing the text, ignoring case, with the three resource
        // strings; any other text does nothing.
        if (errorMsg.equalsIgnoreCase(getResources().getString(R.string.cci_networkconnectionerrormsg))) {
            CCUtils.showError(getActivity(), errorMsg);
            setProgressBarVisibility(false);
        } else if (errorMsg.equalsIgnoreCase(getResources().getString(R.string.cci_no_data))) {
            // This branch leaves the no-data view's text as it was, while the server branch below
            // overwrites it with the message.
            noDataView.setVisibility(View.VISIBLE);
            setProgressBarVisibility(false);
        } else if (errorMsg.equalsIgnoreCase(getResources().getString(R.string.cci_mdservernotavailable))) {
            noDataView.setVisibility(View.VISIBLE);
            setProgressBarVisibility(false);
            noDataView.setText(errorMsg);
        }
    }

    /**
     * Displays a List View
     */
    private void showListView() {
        viewSwitcher.setDisplayedChild(0);
    }

    /**
     * shows or hides a text view stating that there is no data available for this filter.
     *
     * @param visible true - shows the text view, false hides the view from view.
     */
    private void showOrHideErrorMessage(boolean visible) {
        // The error view is looked up on each call and shown in place of the list view, or the
        // list is restored.
        CCITextView errorTView = (CCITextView) mainView.findViewById(R.id.fonds_overview_no_dat_found_error);
        if (visible) {
            errorTView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            errorTView.setVisibility(View.GONE);
        }
    }

    private void startFundsTask() {
        // Restarts the most recent task, for example after onPause stopped it; nothing happens
        // before a first request.
        if (fundsTask != null) {
            fundsTask.start();
        }
    }

    private void stopFundTask() {
        // terminate streaming
        if (fundsTask != null) {
            // Failures while stopping are only logged, so onPause and the start of a new request
            // still go ahead.
            try {
                fundsTask.stop();
            } catch (Exception ex) {
                LogProvider.logger.e(TAG, "Error on stopping funds query", ex);
            }
        }
    }

    private void swapAdapters() {
        // The one adapter is attached to exactly one of the two views at a time, and setListView
        // tells it which row layout to produce.
        if (currentViewMode == ViewMode.LIST_VIEW) {
            listView.setAdapter(adapter);
            adapter.setListView(true);
            gridView.setAdapter(null);
            setProgressBarVisibility(false);
        } else if (currentViewMode == ViewMode.CARD_VIEW) {
            listView.setAdapter(null);
            adapter.setListView(false);
            gridView.setAdapter(adapter);
            setProgressBarVisibility(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups come before the calls below: setSortText needs the adapter,
        // setProgressBarVisibility needs the progress bar, and on tablets it also needs the
        // switcher that initTabletSpecificUi finds.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        mainView = inflater.inflate(R.layout.cci_fonds_base_fragment_view, container, false);
        listView = (ListView) mainView.findViewById(R.id.fonds_overview_data_listview);
        sortingLayout = (RelativeLayout) mainView.findViewById(R.id.fonds_overview_sorting_layout_view);
        noDataView = (CCITextView) mainView.findViewById(R.id.no_data_txt);
        progressBar = (ProgressBar) mainView.findViewById(R.id.fonds_overview_loading_progress);
        adapter = new FundsOverviewAdapter(getActivity(), funds, CCConfig.isTablet());
        listView.setAdapter(adapter);
        // Default sort: 1-year performance, descending.
        sortByType = SortByType.DESCENDING;
        sortField = "perfpercent1y";
        if (CCConfig.isTablet()) {
            initTabletSpecificUi();
        } else {
            // Phones have no sort filter row and always start in list mode.
            sortingLayout.setVisibility(View.GONE);
        }
        //Default sorting type
        setSortText(getResources().getStringArray(R.array.fonds_overview_sort_options_array)[0]);
        setProgressBarVisibility(true);
        setListenerForUISortFields(mainView, viewIds);
        initListViewListener();

        initStreamingQuoteUI();
        return mainView;
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        // Only the streaming-quote enabled event, matched ignoring case, restarts the current
        // task.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")){
            startFundsTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the running task when the fragment leaves the foreground; onResume builds and
        // starts a new one.
        stopFundTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network check does not block the request; the fetch is issued right after it either
        // way.
        checkNetworkConnection();
        initRequestParameters();
        requestFundsInfoBasedOnOe();
    }

    /**
     * This method sets Selected view mode to the view switcher for tablets
     */
    private void selectViewMode() {
        // Sets the switcher page and toggles for the current mode without showing progress or
        // swapping adapters, as used during tablet setup.
        if (currentViewMode == ViewMode.LIST_VIEW) {
            viewSwitcher.setDisplayedChild(0);
            listViewSelectorButton.setChecked(true);
            cardViewSelectorButton.setChecked(false);
        } else {
            viewSwitcher.setDisplayedChild(1);
            listViewSelectorButton.setChecked(false);
            cardViewSelectorButton.setChecked(true);
        }
    }

    /**
     * Supplies the fund category that initRequestParameters puts into each request.
     */
    public abstract FundOverviewType getType();

    /**
     * Called with the current mode just before navigating to a selected fund.
     */
    public abstract void onRowItemClick(ViewMode viewMode);

    public enum ViewMode {
        LIST_VIEW,
        CARD_VIEW,
    }
}
