/*
 * Drives a sector overview screen that follows the indices overview but works over Europe, France
 * and Italy sector watch lists, with "PAL_VAL_DEV_SORT_MODE" as its sort-settings key.
 * onCreateView only inflates views and builds the adapter; the sort dropdown and the header
 * listeners come from init, which must be given the inflated layout. A region picked in the
 * dropdown sets watchlistName, clears informationList and reloads through startRequestForIndices,
 * whose task onPause stops. Results reach the abstract onIndicesDataLoadFinished or
 * onNoDataAvailable, and bus events are ignored.
 */
package com.brataza.cci.mobile.module.indices.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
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
import com.brataza.cci.mobile.module.indices.data.adapter.SectorOverviewAdapter;
import com.brataza.cci.mobile.module.indices.data.model.IndicesSortSettings;
import com.brataza.cci.mobile.module.indices.data.model.SectorSortingSelector;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public abstract class AbstractSectorOverviewBaseVMC extends BaseVmc {

    public static final String TAG = AbstractSectorOverviewBaseVMC.class.getSimpleName();
    public static final String INDEXEUROPEREGION = "IndustryEuropeRegion";
    public static final String INDEXFRANCEREGION = "IndustryFranceRegion";
    public static final String INDEXITALYREGION = "IndustryItalyRegion";
    /**
     * An instance array here, unlike the static one in the indices class; init attaches the toggle
     * listener to both headers.
     */
    public final int[] viewIds = {R.id.indices_head_libelle_header, R.id.indices_head_perfday_header};
    public final List<SecurityInformation> informationList = new ArrayList<SecurityInformation>();
    /**
     * Header sorting starts on shortname descending, a fixed choice with no configuration check.
     */
    public String sortMode = "DESC";
    public String sortColumn = "shortname";
    public SectorOverviewAdapter adapter;
    public CCITextView dataAvailabilityTextView;
    public ProgressBar progressBar;
    public IndicesSortSettings sortSettings;
    /**
     * 1-based index of the last dropdown choice, 0 until one is made; it goes into every
     * getSortingRule call.
     */
    public int filterColumnId = 0;
    public CCITextView sortByTextView;
    public CCITextView seperatorTxt;
    public Analytics analyticsHook;
    public CCITextView txtQuoteValue;
    public Task task;
    public View mainView;
    /**
     * Europe is the starting watch list until setSorting picks another region.
     */
    public String watchlistName = INDEXEUROPEREGION;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here so that initSortingSelector finds sortSettings already set.
        sortSettings = IndicesViewUtils.getSortingRule("PAL_VAL_DEV_SORT_MODE", sortSettings, filterColumnId,
                getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_indices_instr_palmares_main, container, false);
        analyticsHook = AnalyticsRegistry.INSTANCE.getAnalytics();
        DateFormatter formatter = DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_date), Locale.ENGLISH);
        DateFormatter timeFormatter = DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_time_without_sec), Locale.ENGLISH);
        // The adapter reads from informationList and renders with English-locale date and time
        // formatters.
        adapter = new SectorOverviewAdapter(getActivity(), informationList, formatter, timeFormatter);
        dataAvailabilityTextView = (CCITextView) mainView.findViewById(R.id.no_data_palmares);
        progressBar = (ProgressBar) mainView.findViewById(R.id.progressBarpalmares);
        txtQuoteValue = (CCITextView) mainView.findViewById(R.id.indices_quote_value);
        sortByTextView = (CCITextView) mainView.findViewById(R.id.palmares_sort_Text_View);
        seperatorTxt = (CCITextView) mainView.findViewById(R.id.seperator_indices);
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
     * Sets up the sorting selector and the click listeners of the sortable column headers
     *
     * @param convertView main layout
     */
    public void init(final View convertView) {
        // Runs first, so a saved region option reloads before the header listeners are attached.
        initSortingSelector(convertView);
        View.OnClickListener sortViewsOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The request for the old sort is stopped so it does not keep running alongside
                // the new one.
                IndicesViewUtils.stopServiceTask(task);
                sortColumn = (String) v.getTag();
                String sortTxt = (String) v.getTag(R.id.cci_overview_resource_id_for_tag_key);
                SortingIndicatorTextView sortView = (SortingIndicatorTextView) v;
                IndicesViewUtils.showProgressView(dataAvailabilityTextView, progressBar);
                // Toggles the keyed direction tag: "ASC" becomes "DESC" and the request uses DESC;
                // any other value, "DESC" included, switches to ASC.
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
                IndicesViewUtils.removeSortArrowsFromLabels(convertView, viewIds, sortId);
            }
        };
        // The fixed shortname and DESC defaults, or the last tapped values, form the headers'
        // starting state.
        IndicesViewUtils.setListenerForUISortFields(convertView, viewIds, sortViewsOnClickListener, sortColumn, sortMode);
    }

    /**
     * Method to set the sorting indicator
     *
     * @param convertView The view where the sorting option could be shown
     */
    private void initSortingSelector(final View convertView) {
        final RelativeLayout spinnnerSortByView = (RelativeLayout) convertView
                .findViewById(R.id.palmares_sort_by_spinner_view_parent);
        final SectorSortingSelector sort = new SectorSortingSelector(getActivity());
        // sortOption is 1-based while mainFilteringRows is 0-based, so option 1 reads row 0.
        int indexOfSortOption = IndicesViewUtils.getSortingRule("PAL_VAL_DEV_SORT_MODE",
                sortSettings, filterColumnId, getActivity()).sortOption - 1;
        setSortByText(SectorSortingSelector.mainFilteringRows[indexOfSortOption]);
        IndicesViewUtils.setSeparatorText(SectorSortingSelector.mainFilteringRows[indexOfSortOption], seperatorTxt);
        setSorting(SectorSortingSelector.mainFilteringRows[indexOfSortOption]);
        // Runs directly in the callback with no Handler; the label comes from filterId, while
        // setSorting and the separator use the passed text.
        sort.setOnSortingListener(new SectorSortingSelector.OnFilteringListener() {
            @Override
            public void onSortOptionSelected(int filterId, int index, String text) {
                setSortByText(SectorSortingSelector.mainFilteringRows[filterId - 1]);
                setSorting(text);
                IndicesViewUtils.setSeparatorText(text, seperatorTxt);
                // Kept so that the next getSortingRule call, on resume or on the next popup,
                // starts from this choice.
                filterColumnId = filterId;
            }
        });
        spinnnerSortByView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View anchorView) {
                // Read again on every tap so the popup opens on the current option and mode.
                IndicesSortSettings rule = IndicesViewUtils.getSortingRule("PAL_VAL_DEV_SORT_MODE",
                        sortSettings, filterColumnId, getActivity());
                sort.showDevelopment(anchorView, rule.sortOption, rule.sortMode, getSortByText());
            }
        });
    }

    @Override
    public void onPause() {
        IndicesViewUtils.stopServiceTask(task);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reuses the mainView from onCreateView, re-applies the stored option and reloads if it is
        // a region.
        initSortingSelector(mainView);
    }

    @Subscribe
    @Override
    public void onEvent(CCIEvent event) {
    }

    /**
     * Method to query for the indices
     */
    private void startRequestForIndices() {
        // The old task goes in and the returned one replaces it; the two method references route
        // results and error codes.
        task = IndicesViewUtils.startRequestForIndices(this::onIndicesDataLoadFinished, this::onNoDataAvailable,
                getActivity(), sortColumn, dataAvailabilityTextView, progressBar, task, watchlistName, sortMode,
                txtQuoteValue);
    }

    /**
     * Method is executed whenever an request is performed and data is being returned - If data is
     * available the UI will be loaded and the data is being presented to the user
     *
     * @param valuesToShow The data that needs to be loaded
     */
    public abstract void onIndicesDataLoadFinished(List<SecurityInformation> valuesToShow);

    /**
     * Method is executed whenever an request is performed and no data is being returned - The
     * overview list will be emptied and a message is being shown that no data is available
     *
     * @param errorCode identifies the type of error message shown
     */
    public void onNoDataAvailable(int errorCode) {
        // Empties the list before the error text is shown, so stale rows do not stay next to the
        // message.
        clearList();
        IndicesViewUtils.handleNoDataAvailable(dataAvailabilityTextView, errorCode);
    }

    /**
     * Method to reset the AdpaterList
     */
    private void clearList() {
        IndicesViewUtils.clearData(informationList, adapter);
    }

    /**
     * Shows the given text in the sort-by view
     *
     * @param strSortingText value which needs to be added in the textView
     */
    private void setSortByText(String strSortingText) {
        sortByTextView.setText(strSortingText);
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

    /**
     * Selects the watch list of the chosen region and reloads the sectors
     *
     * @param strSortingText The text of the chosen sorting option
     */
    private void setSorting(String strSortingText) {
        // Only four region strings are matched here; an unmatched region still clears and reloads
        // with the previous watch list.
        if (IndicesViewUtils.isRegion(strSortingText, getContext())) {
            if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_europe))) {
                setWatchListNamme(INDEXEUROPEREGION);
            } else if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_europa))) {
                setWatchListNamme(INDEXEUROPEREGION);
            } else if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_france))) {
                setWatchListNamme(INDEXFRANCEREGION);
            } else if (strSortingText.equalsIgnoreCase(getString(R.string.cci_indices_itally))) {
                setWatchListNamme(INDEXITALYREGION);
            }
            // Cleared first so the old region's rows are not shown while the new request runs.
            clearList();
            startRequestForIndices();
        }

    }

    private void setWatchListNamme(String str) {
        watchlistName = str;
    }
}
