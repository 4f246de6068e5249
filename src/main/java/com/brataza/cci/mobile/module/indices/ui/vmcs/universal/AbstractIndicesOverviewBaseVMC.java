/*
 * Drives an indices overview screen: it inflates the layout, binds an adapter to informationList,
 * and loads a region's watch list sorted by sortColumn and sortMode. Three paths lead to the same
 * reload in startRequestForIndices: a tap on a column header flips its sort direction, a region
 * choice in the sort dropdown swaps watchListName, and a streaming-quote enabled event re-runs the
 * query. Each reload passes in the previous task and stores the returned one, which onPause stops.
 * Results reach the abstract onIndicesDataLoadFinished, or onNoDataAvailable, which empties the
 * list and shows the error. onCreate must run before onCreateView because the sort selector reads
 * sortSettings.
 */
package com.brataza.cci.mobile.module.indices.ui.vmcs.universal;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.brataza.cci.mobile.module.indices.data.adapter.WorldIndexOverviewListAdapter;
import com.brataza.cci.mobile.module.indices.data.model.IndicesSortSettings;
import com.brataza.cci.mobile.module.indices.ui.widgets.sort.IndicesOverviewSortingSelector;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public abstract class AbstractIndicesOverviewBaseVMC extends BaseVmc {

    public static final String TAG = AbstractIndicesOverviewBaseVMC.class.getSimpleName();
    /**
     * Backing list shared with the adapter; clearList empties it before each region reload and
     * after a failed request.
     */
    public final List<SecurityInformation> informationList = new ArrayList<SecurityInformation>();
    public static final String INDEXASIAREGION = "IndexAsiaRegion";
    public static final String INDEXUSAREGION = "IndexUSARegion";
    public static final String INDEXEUROPEREGION = "IndexEuropeRegion";
    public static final String INDEXFRANCEREGION = "IndexFranceRegion";
    public static final String INDEXITALYREGION = "IndexItalyRegion";
    /**
     * The two sortable column headers; both get the toggle listener, and the tapped id is passed
     * with them to removeSortArrowsFromLabels.
     */
    public static final int[] viewIds = {R.id.indices_head_libelle_header, R.id.indices_head_perfday_header};
    /**
     * Asia is the starting watch list until setSorting picks another region.
     */
    public String watchListName = INDEXASIAREGION;
    public IndicesSortSettings sortSettings;
    /**
     * Holds the 1-based index of the last dropdown choice, 0 until one is made; it goes into every
     * getSortingRule call.
     */
    public int filterColumnId = 0;
    public View mainView;
    public WorldIndexOverviewListAdapter adapter;
    public ListView indicesOverviewListView;
    public String sortColumn;
    public String sortMode;
    public CCITextView dataAvailabilityTextView;
    public ProgressBar progressBar;
    public Task task;
    public CCITextView txtQuoteValue;
    public Analytics analytics;
    public CCITextView sortByTextView;
    public CCITextView seperatorTxt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration flag picks the starting header sort: shortname descending when
        // enabled, otherwise id ascending.
        if (Config.getInstance().isInitialSortForIndicesOverviewEnabled()) {
            sortColumn = "shortname";
            sortMode = "DESC";
        } else {
            sortColumn = "id";
            sortMode = "ASC";
        }
        // Loaded here so that initSortingSelector, called from onCreateView, already finds
        // sortSettings set.
        sortSettings = IndicesViewUtils.getSortingRule("INDICES_VAL_DEV_SORT_MODE", sortSettings, filterColumnId,
                getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing false returns the inflated view without adding it to container.
        mainView = inflater.inflate(R.layout.cci_indices_main, container, false);
        dataAvailabilityTextView = (CCITextView) mainView.findViewById(R.id.no_data_indices);
        progressBar = (ProgressBar) mainView.findViewById(R.id.progressBarIndices);
        txtQuoteValue = (CCITextView) mainView.findViewById(R.id.indices_quote_value);
        indicesOverviewListView = (ListView) mainView.findViewById(R.id.Instrument_overview_list);
        sortByTextView = (CCITextView) mainView.findViewById(R.id.indices_sort_Text_View);
        seperatorTxt = (CCITextView) mainView.findViewById(R.id.seperatorBox_indices);
        // Both formatters use the English locale whatever the device locale is, and the adapter
        // gets them to render dates and times.
        DateFormatter formatter = DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_date), Locale.ENGLISH);
        DateFormatter timeFormatter = DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_time_without_sec), Locale.ENGLISH);
        adapter = new WorldIndexOverviewListAdapter(getActivity(), informationList, formatter, timeFormatter);
        indicesOverviewListView.setAdapter(adapter);
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        // Runs before the header listeners are set, and already starts a reload when the saved
        // option is a region.
        initSortingSelector();
        View.OnClickListener sortViewsOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The request for the old sort is stopped so it does not keep running alongside
                // the new one.
                IndicesViewUtils.stopServiceTask(task);
                // The header's plain tag names the field to sort by, while the keyed tag below
                // holds its current direction.
                sortColumn = (String) v.getTag();
                String sortTxt = (String) v.getTag(R.id.cci_overview_resource_id_for_tag_key);
                SortingIndicatorTextView sortView = (SortingIndicatorTextView) v;
                IndicesViewUtils.showProgressView(dataAvailabilityTextView, progressBar);
                // Toggles the keyed direction tag: a header tagged "ASC" becomes "DESC" on this
                // tap and the request uses DESC; any other value, "DESC" included, switches to
                // ASC.
                if (sortTxt.equalsIgnoreCase("ASC")) {
                    v.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
                    sortMode = "DESC";
                    sortView.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                } else {
                    v.setTag(R.id.cci_overview_resource_id_for_tag_key, "ASC");
                    sortMode = "ASC";
                    sortView.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                }
                startRequestForIndices();
                final int sortId = v.getId();
                IndicesViewUtils.removeSortArrowsFromLabels(mainView, viewIds, sortId);
            }
        };
        // Receives the sortColumn and sortMode chosen in onCreate as the starting state of the
        // headers.
        IndicesViewUtils.setListenerForUISortFields(mainView, viewIds, sortViewsOnClickListener, sortColumn, sortMode);
        initStreamingQuoteUI();
        return mainView;
    }

    /**
     * initializes the streaming quote UI
     */
    private void initStreamingQuoteUI() {

        View streamingQuoteLable = mainView.findViewById(R.id.streaming_quote_label);
        CheckBox quoteCheckbox = (CheckBox) mainView.findViewById(R.id.streaming_quote_toggle_button);
        StreamingQuoteUtility.initStreamingQuoteUI(getContext(), streamingQuoteLable, quoteCheckbox,
                progressBar);
    }

    /**
     * Set up the dropdown for choosing the sorting option (in the overview list
     * for the indices)
     */
    private void initSortingSelector() {
        // Bound to the looper of the thread running this method; dropdown selections are posted
        // through it rather than applied inside the popup callback.
        final Handler handler = new Handler();
        final RelativeLayout spinnnerSortByView = (RelativeLayout) mainView
                .findViewById(R.id.indices_sort_by_spinner_view_parent);
        final IndicesOverviewSortingSelector sort = new IndicesOverviewSortingSelector(getActivity());
        // sortOption is 1-based while mainFilteringRows is 0-based, so option 1 reads row 0.
        int indexOfSortOption = IndicesViewUtils.getSortingRule("INDICES_VAL_DEV_SORT_MODE",
                sortSettings, filterColumnId, getActivity()).sortOption - 1;
        setSortByText(IndicesOverviewSortingSelector.mainFilteringRows[indexOfSortOption]);
        IndicesViewUtils.setSeparatorText(IndicesOverviewSortingSelector.mainFilteringRows[indexOfSortOption], seperatorTxt);
        // Called after the label and separator are set; it reloads only when the row text is a
        // region.
        setSorting(IndicesOverviewSortingSelector.mainFilteringRows[indexOfSortOption]);
        spinnnerSortByView.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View parentView) {
                // The popup gets two mode lists, performance modes first and label modes second.
                List<List<String>> modes = new ArrayList<List<String>>();
                modes.add(getPerformanceSortModes());
                modes.add(getLabelSortModes());
                // The local shadows the field, so the field is reached through the qualified this;
                // it is read again on every tap so the popup opens on the current choice.
                IndicesSortSettings sortSettings = IndicesViewUtils.getSortingRule("INDICES_VAL_DEV_SORT_MODE",
                        AbstractIndicesOverviewBaseVMC.this.sortSettings, filterColumnId, getActivity());
                sort.showFilterPopup(parentView, sortSettings.sortOption, sortSettings.sortMode, modes, getSortByText());
            }
        });
        sort.setOnFilteringListener(new IndicesOverviewSortingSelector.OnFilteringListener() {
            @Override
            public void onSortOptionSelected(final int index, final int sortedOption,
                                             final String sortedOptionText) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the row text from the 1-based index and does not use the
                        // callback's own text argument.
                        String sortedOptionText = IndicesOverviewSortingSelector.mainFilteringRows[index - 1];
                        setSortByText(IndicesOverviewSortingSelector.mainFilteringRows[index - 1]);
                        IndicesViewUtils.setSeparatorText(IndicesOverviewSortingSelector.mainFilteringRows[index - 1], seperatorTxt);
                        setSorting(sortedOptionText);
                        // Stored so that the next getSortingRule call, on resume or on the next
                        // popup, starts from this choice.
                        filterColumnId = index;
                    }
                });
            }
        });
    }

    /**
     * Selects the watch list of the chosen region and reloads the indices
     *
     * @param strSortingText The text of the chosen sorting option
     */
    private void setSorting(String strSortingText) {
        // Non-region options change nothing here; a region text matching none of the branches
        // keeps the old watch list but still clears and reloads.
        if (IndicesViewUtils.isRegion(strSortingText, getContext())) {
            if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_asia))) {
                setWatchListName(INDEXASIAREGION);
            } else if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_usa))) {
                setWatchListName(INDEXUSAREGION);
            } else if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_europe))) {
                setWatchListName(INDEXEUROPEREGION);
            } else if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_europa))) {
                setWatchListName(INDEXEUROPEREGION);
            } else if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_france))) {
                setWatchListName(INDEXFRANCEREGION);
            } else if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_itally))) {
                setWatchListName(INDEXITALYREGION);
            }
            // Cleared first so the old region's rows are not shown while the new request runs.
            clearList();
            startRequestForIndices();
        }

    }

    @Override
    public void onPause() {
        // The running request is stopped before the screen pauses.
        IndicesViewUtils.stopServiceTask(task);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the selector on each resume, which re-applies the stored option and reloads if
        // it is a region.
        initSortingSelector();
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        // The event name is compared ignoring case; all other events are ignored.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            startRequestForIndices();
        }
    }

    /**
     * Method to query for the indices
     */
    private void startRequestForIndices() {
        // The old task goes in and the returned one replaces it; failures go to onNoDataAvailable
        // with their error code.
        task = IndicesViewUtils.startRequestForIndices(this::onIndicesDataLoadFinished,
                errorCode -> onNoDataAvailable(errorCode), getActivity(), sortColumn, dataAvailabilityTextView,
                progressBar, task, watchListName, sortMode, txtQuoteValue);
    }

    /**
     * Method is executed whenever an request is performed and data is being returned -
     * If data is available the UI will be loaded and the data is being presented to the user
     *
     * @param valuesToShow The data that needs to be loaded
     */
    public abstract void onIndicesDataLoadFinished(List<SecurityInformation> valuesToShow);

    /**
     * Method is executed whenever an request is performed and no data is being returned -
     * The overview list will be emptied and a message is being shown that no data is available
     *
     * @param errorCode identifies the type of error message shown
     */
    private void onNoDataAvailable(int errorCode) {
        clearList();
        IndicesViewUtils.handleNoDataAvailable(dataAvailabilityTextView, errorCode);
    }

    /**
     * Shows the given text in the sort-by view
     *
     * @param strSortingText string of which content has to be set
     */
    private void setSortByText(String strSortingText) {
        sortByTextView.setText(strSortingText);
    }

    /**
     * Sets the WatchList name
     *
     * @param listName name of the WatchList
     */
    private void setWatchListName(String listName) {
        watchListName = listName;
    }

    /**
     * Method to reset the AdpaterList
     */
    private void clearList() {
        IndicesViewUtils.clearData(informationList, adapter);
    }

    /**
     * @return Development sort parameter Hausse and Baisse
     */
    private List<String> getPerformanceSortModes() {
        List<String> modes = new ArrayList<String>();
        // The empty first entry keeps the rising and falling modes at positions 1 and 2.
        modes.add("");
        modes.add(getResources().getString(R.string.cci_indices_sort_popup_hausse));
        modes.add(getResources().getString(R.string.cci_indices_sort_popup_baisse));
        return modes;
    }

    /**
     * @return label sort parameter ascending and descending
     */
    private List<String> getLabelSortModes() {
        List<String> modes = new ArrayList<String>();
        // The empty first entry keeps ascending and descending at positions 1 and 2.
        modes.add("");
        modes.add(getResources().getString(R.string.cci_indices_sort_popup_acending));
        modes.add(getResources().getString(R.string.cci_indices_sort_popup_descending));
        return modes;
    }

    /**
     * Receives the text of the sorting
     *
     * @return text of the sorting text
     */
    private String getSortByText() {
        // Returns an empty string instead of null when the view has no text.
        return sortByTextView.getText() != null ? sortByTextView.getText().toString() : "";
    }

}
