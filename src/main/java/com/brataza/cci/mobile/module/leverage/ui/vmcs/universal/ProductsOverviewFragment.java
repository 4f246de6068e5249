/*
 * Shows a sortable list of leverage products of one type, taken from the fragment arguments, and
 * opens a selected product in the snapshot view. Each request goes through requestLeverageData,
 * which replaces the shared task. Its callback maps the response to LeverageVm rows, updates the
 * quote-quality label and hands the rows to the single adapter. Clicks on the header labels flip a
 * sort order stored in each label's tag and issue a new request. On tablets the same adapter moves
 * between a list and a grid inside a view switcher, and the fragment lifecycle and a
 * streaming-quote event stop and start the task.
 */
package com.brataza.cci.mobile.module.leverage.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.ui.GridView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.request.LeverageRequestBm;
import com.melretix.service.model.business.response.LeverageResponseBm;
import com.melretix.service.fenrero.factory.FenreroFacadeFactory;
import com.brataza.cci.mobile.module.leverage.data.LeverageVm;
import com.brataza.cci.mobile.module.leverage.mappers.LeverageVmListMapper;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The list, grid and status views are bound in onCreateView, so the callbacks and helpers below
 * assume it ran first. gridView, viewSwitcher and the two selector buttons are assigned only on
 * tablets.
 */
public class ProductsOverviewFragment extends BaseVmc {
    /**
     * These are the two view-mode codes. showView treats any value other than LIST_VIEW as the
     * card (grid) mode.
     */
    public static final int LIST_VIEW = 1000;
    public static final int CARD_VIEW = 1001;
    public static final String TAG = ProductsOverviewFragment.class.getName();
    /**
     * Holds the mapped product type under producttype. onCreate and every sort click write it,
     * while requests receive the product type as a parameter instead.
     */
    public final HashMap<String, Object> namedParameter = new HashMap<String, Object>();
    /**
     * These are the four header labels that act as sort controls. Each keeps its column name in
     * its plain tag and its last sort order under the cci_overview_resource_id_for_tag_key tag.
     */
    public final int[] viewIds = {R.id.leverage_head_libelle_header, R.id.leverage_head_price_header,
            R.id.leverage_head_perfday_header, R.id.leverage_head_quantity_header};
    public CCITextView txtDataAvailability;
    public CCITextView txtQuoteValue;
    public String productType;
    public ListView listView;
    public CCITextView tvError;
    public ProgressBar progressBar;
    /**
     * Holds the current data subscription. requestLeverageData replaces it, and startTask and
     * stopTask do nothing while it is null.
     */
    public Task task;
    public boolean tablet;
    /**
     * Starts in list mode and survives pause and resume, so onResume restores the last mode chosen
     * on a tablet.
     */
    public int currentViewMode = LIST_VIEW;
    public ViewSwitcher viewSwitcher;
    public CCIImageView listViewSelectorButton;
    public CCIImageView cardViewSelectorButton;
    public GridView gridView;
    public ProductsOverviewArrayAdapter adapter;
    public View mainView;
    public Analytics analytics;

    /**
     * Maps the bundle id to the analytics element name, ignoring case. For example, warrants gives
     * WarrantsLeverageProductsOverview, and any other value, including null, gives
     * BNPLeverageProductsOverview.
     */
    private String getElementName() {
        Bundle arguments = getArguments();
        String bundle = arguments.getString("LEVERAGE_OVERVIEW_BUNDLE_ID");

        if ("turbos".equalsIgnoreCase(bundle)) {
            return "TurbosLeverageProductsOverview";
        } else if ("warrants".equalsIgnoreCase(bundle)) {
            return "WarrantsLeverageProductsOverview";
        } else {
            return "BNPLeverageProductsOverview";
        }
    }

    /**
     * Normalises the product type for requests. Warrants becomes warrants and BNP becomes bnp.
     * Null or any other value falls back to turbos, because equalsIgnoreCase returns false for
     * null.
     */
    private String getProductTypeParam(final String productType) {
        String codeProductType;
        if ("warrants".equalsIgnoreCase(productType)) {
            codeProductType = "warrants";
        } else {
            if ("bnp".equalsIgnoreCase(productType)) {
                codeProductType = "bnp";
            } else {
                codeProductType = "turbos";
            }
        }
        return codeProductType;

    }


    /**
     * The list view starts out with the shared adapter. A click passes the row position to
     * onSecuritySelected, which reads the row back from that adapter.
     */
    private void initListView() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onSecuritySelected(position));
    }

    private void initStreamingQuoteUI() {

        View view = mainView.findViewById(R.id.streaming_quote_header_container);
        CheckBox streamingQuoteSwitch = (CheckBox) mainView.findViewById(R.id.cci_leverages_streaming_quote_toggle_button);

        // Hands the header container, the toggle and the progress bar to the streaming-quote
        // helper, so progressBar must already be bound when this runs.
        StreamingQuoteUtility.initStreamingQuoteUI(getContext(), view, streamingQuoteSwitch, progressBar);
    }

    /**
     * Event performed when a security is selected. It will send a message to the snapshot VMC so
     * the user can visualise the selected security.
     *
     * @param position the selected row.
     */
    private void onSecuritySelected(int position) {

        trackSecuritySelectedEvent();

        // The position indexes the adapter, which is valid for both list and grid because both
        // show this one adapter.
        final LeverageVm leverageVm = adapter.getItem(position);
        final String isin = leverageVm.getIsin();
        String idNotation = leverageVm.getIdNotation();

        // The error dialog appears only when both identifiers are invalid. A row with just one of
        // them still opens the snapshot.
        if (!Utils.isValidValue(isin) && !Utils.isValidValue(idNotation)) {
            CCIErrorDialog cciErrorDialog = new CCIErrorDialog();
            Bundle bundle = new Bundle();
            bundle.putString("CCI_ERROR_MESSAGE", "ISIN not available from server");
            cciErrorDialog.setArguments(bundle);
            cciErrorDialog.show(getActivity().getSupportFragmentManager(),
                    "CCI_DIALOG_TAG");
        } else {
            CCSecurity cs = new CCSecurity();
            cs.setIsin(isin);
            cs.setSecurityCodeType(1);
            // The security type follows productType: warrants map to the warrant index, while both
            // turbos and bnp map to the turbo index.
            cs.setSecurityType(getSecurityTypeIndex(productType));
            cs.setIdNotation(idNotation);
            cs.setName(leverageVm.getShortName());

            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE", cs);
            // The snapshot side receives the security through this bus event rather than through a
            // direct call.
            CCIEventBus.post(new CCIEvent("module.leverage.leverageToSnapshot", bundle));
        }
    }

    private String getSecurityTypeIndex(String productType) {
        return Integer.toString("warrants".equalsIgnoreCase(productType) ? CCSecTypeEnum.SECURITY_TYPE_WARRANT.getIndex() : CCSecTypeEnum.SECURITY_TYPE_TURBO.getIndex());
    }


    /**
     * Remove the arrows from other views than the one that has been clicked.
     *
     * @param rootView The root view.
     * @param viewIds  The views that have to be checked.
     * @param clickedViewId           The view that has been clicked and calls this method.
     */
    private void removeSortArrowsFromLabels(View rootView, int[] viewIds, int clickedViewId) {
        View labelView;
        SortingIndicatorTextView sortedLabel;
        // Every label except the clicked one is reset to unsorted with DESC stored again, so its
        // next click starts with ascending. The clicked label keeps the order the listener just
        // stored.
        for (int labelViewId : viewIds) {
            if (labelViewId != clickedViewId) {
                labelView = rootView.findViewById(labelViewId);
                if (null != labelView) {
                    // Found labels are cast without a check, so every id in viewIds must belong to
                    // a SortingIndicatorTextView.
                    sortedLabel = (SortingIndicatorTextView) labelView;
                    sortedLabel.setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                    labelView.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
                }
            }
        }
    }

    /**
     * Map the sort parameter for the request.
     *
     * @param clickedViewLabel The clicked label.
     * @return The code to use for the sort: shortname, currentprice, perfsortpercent or volume
     */
    private String getSortName(final String clickedViewLabel) {
        // Any label text outside the three known names, including null, falls back to volume. For
        // example, PerfSortPercent becomes perfsortpercent.
        String sortName;
        if ("shortname".equalsIgnoreCase(clickedViewLabel)) {
            sortName = "shortname";
        } else if ("currentprice".equalsIgnoreCase(clickedViewLabel)) {
            sortName = "currentprice";
        } else if ("perfsortpercent".equalsIgnoreCase(clickedViewLabel)) {
            sortName = "perfsortpercent";
        } else {
            sortName = "volume";
        }
        return sortName;
    }

    private void requestLeverageData(final String productType, final String sortName, final String sortOrder) {
        // The previous task is stopped before task is overwritten, because after that this
        // fragment keeps no reference to it.
        stopTask();
        LeverageRequestBm rq = new LeverageRequestBm();
        rq.setProductType(productType);
        rq.setSortColumn(sortName);
        rq.setSortOrder(sortOrder);

        // The returned task is stored in the shared field and started at the end of this method.
        // Its callbacks work directly on this fragment's views.
        task = ServiceFactory.getInstance()
                .getOverviewsServiceProvider()
                .getLeverages(
                        rq
                        ,new RequestCallback<List<LeverageResponseBm>>() {

                            // Service errors are logged; the progress bar is hidden and the error
                            // text is shown.
                            @Override
                            public void onError(MarketDataServiceException e) {
                                LogProvider.logger.e(TAG, "onError: error in md service", e);
                                showOrHideProgressBar(false);
                                showOrHideErrorMessage(true);
                            }

                            @Override
                            public void onDataChanged(List<LeverageResponseBm> data) {
                                // An empty result list also reaches update, which ends the loading
                                // state and shows the no-data message.
                                if (data != null) {
                                    try {
                                        // The formatters are rebuilt on each delivery from the
                                        // app's date and time pattern strings with the English
                                        // locale. The mapper receives them together with the
                                        // cci_nc string.
                                        DateFormatter dateFormatter = DateFormatterUtil.getDateFormatter(getString(
                                                R.string.cci_default_date), Locale.ENGLISH);
                                        DateFormatter timeFormatter = DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_time_without_sec),
                                                Locale.ENGLISH);
                                        LeverageVmListMapper mapper = new LeverageVmListMapper(
                                                getString(R.string.cci_nc), dateFormatter,
                                                timeFormatter);
                                        // If mapping, setQuoteText or update throws, the exception
                                        // is caught below and only logged. The loading state and
                                        // the adapter then stay as they were.
                                        List<LeverageVm> parsedResponse = mapper.transform(data);
                                        setQuoteText(parsedResponse);
                                        update(parsedResponse);
                                    } catch (Exception exception) {
                                        LogProvider.logger.e(TAG, "onDataChanged: error while parsing response data",
                                                exception);
                                    }
                                }
                            }
                        }
                );
        startTask();
    }

    /**
     * Set an OnClick listener on the fields of the table's head.
     *
     * @param rootView The root view.
     * @param fieldIds The field IDs.
     * @param listener The listener.
     */
    private void setListenerForUISortFields(final View rootView, int[] fieldIds, final View.OnClickListener listener) {
        // Every label starts with DESC stored, so the first click on any label requests ascending
        // order.
        for (final int labelViewId : fieldIds) {
            // get view by id
            View labelView = rootView.findViewById(labelViewId);
            if (null != labelView) {
                // set click listener
                labelView.setOnClickListener(listener);
                // set tag with sort order
                labelView.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
            }
        }
    }

    /**
     * Set the quote quality text.
     *
     * @param parsedResponse The parsed response.
     */
    private void setQuoteText(final List<LeverageVm> parsedResponse) {
        // do something only if real time or delayed quotes are enabled
        if (!Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
            return;
        }

        LeverageVm leverageVm;
        String codeQuality;
        // Nothing is shown for an empty list or for a null first row.
        if (!parsedResponse.isEmpty()) {

            leverageVm = parsedResponse.get(0);
            if (leverageVm != null) {
                // The first row's quality is the default, but an RLT row anywhere in the list
                // wins. For example, qualities X, RLT, X give RLT.
                codeQuality = leverageVm.getCodeQuality();
                // check if one of the values has the RLT quality
                for (LeverageVm condition : parsedResponse) {
                    if ("RLT".equalsIgnoreCase(condition.getCodeQuality())) {
                        codeQuality = "RLT";
                    }
                }

                CCUtils.setQuoteQualityText(txtQuoteValue, codeQuality, getContext());
            }
        }
    }

    private void showCardView() {
        // Child 1 of the switcher is the grid. State 1 goes to the selector of the mode being
        // shown and state 2 to the other, mirrored in showListView.
        viewSwitcher.setDisplayedChild(1);
        cardViewSelectorButton.changeState(1);
        listViewSelectorButton.changeState(2);

    }

    private void showListView() {
        listViewSelectorButton.changeState(1);
        cardViewSelectorButton.changeState(2);
        viewSwitcher.setDisplayedChild(0);
    }

    /**
     * Show or hide the error message.
     *
     * @param show If true shows the message.
     */
    private void showOrHideErrorMessage(final boolean show) {
        // When shown, the error text replaces the list, and on tablets the grid as well. When
        // hidden, a tablet brings back only the view for the current mode.
        if (show) {
            tvError.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            if (tablet) {
                gridView.setVisibility(View.GONE);
            }
        } else {
            if (tablet) {
                if (currentViewMode == LIST_VIEW) {
                    listView.setVisibility(View.VISIBLE);
                } else {
                    gridView.setVisibility(View.VISIBLE);
                }
            } else {
                listView.setVisibility(View.VISIBLE);
            }
            tvError.setVisibility(View.GONE);
        }
    }


    /**
     * Show or hide the proress bar.
     *
     * @param show If true shows the progress bar.
     */
    private void showOrHideProgressBar(final boolean show) {
        // While loading, tablets hide the whole switcher and phones hide only the list, because
        // phones have no grid.
        if (show) {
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

    private void showView(final int viewMode) {
        // This is only reached on tablets, from the selector buttons and from onResume. It touches
        // the switcher, the buttons and gridView, which exist only there.
        if (viewMode == LIST_VIEW) {
            showListView();
        } else {
            showCardView();
        }
        swapGridAndListViewAdapter();
    }

    private void startTask() {
        if (null != task) {
            task.start();
        }
    }

    private void stopTask() {
        if (null != task) {
            task.stop();
        }
    }

    private void swapGridAndListViewAdapter() {
        // The adapter is attached to one view at a time and told which layout to render. The other
        // view's adapter is set to null.
        if (currentViewMode == LIST_VIEW) {
            adapter.setListView(true);
            listView.setAdapter(adapter);
            gridView.setAdapter(null);
        } else {
            adapter.setListView(false);
            gridView.setAdapter(adapter);
            listView.setAdapter(null);
        }
    }

    private void trackSecuritySelectedEvent() {
        Map<String, String> stringStringMap = new Hashtable<>();
        stringStringMap.put("VMC_NAME", "LeverageProductsOverview");
        stringStringMap.put("ELEMENT_NAME", getElementName());

        // For example, a turbos bundle in card mode records ELEMENT_NAME
        // TurbosLeverageProductsOverview with ACTION_NAME GridItemSelect.
        if (currentViewMode == LIST_VIEW) {
            stringStringMap.put("ACTION_NAME", "ListItemSelect");
        } else {
            stringStringMap.put("ACTION_NAME", "GridItemSelect");
        }

        analytics.trackAction("tag", stringStringMap);
    }

    /**
     * Update data.
     *
     * @param parsedResponse The data to set.
     */
    private void update(List<LeverageVm> parsedResponse) {
        // Every delivery ends loading. An empty list is still passed to the adapter before the
        // no-data text is shown.
        showOrHideProgressBar(false);
        if (parsedResponse.isEmpty()) {
            // update UI -> there is no data
            adapter.setLeverageVms(parsedResponse);
            txtDataAvailability.setText(R.string.cci_no_data);
            txtDataAvailability.setVisibility(View.VISIBLE);
        } else {
            // set data to adapter
            adapter.setLeverageVms(parsedResponse);
            // show UI
            showOrHideErrorMessage(false);
            txtDataAvailability.setVisibility(View.GONE);
        }
    }

    //-----------------------------------------Overridden Methods-----------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        // The product type comes only from the arguments, so the fragment must be created with
        // LEVERAGE_OVERVIEW_BUNDLE_ID set. The adapter starts empty and is shared by the list and
        // the grid.
        productType = bundle.getString("LEVERAGE_OVERVIEW_BUNDLE_ID");
        namedParameter.put("producttype", getProductTypeParam(productType));
        adapter = new ProductsOverviewArrayAdapter(getActivity(), -1, new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_leverage_fragment, container, false);
        txtDataAvailability = (CCITextView) mainView.findViewById(R.id.no_data_txt);

        txtQuoteValue = (CCITextView) mainView.findViewById(R.id.leverage_quote_value);
        progressBar = (ProgressBar) mainView.findViewById(R.id.products_overview_loading_progress);
        tvError = (CCITextView) mainView.findViewById(R.id.products_overview_error_text_view);
        listView = (ListView) mainView.findViewById(R.id.products_overview_data_list_view);
        // tablet decides which of the later views exist, so it is read before the tablet-only
        // lookups.
        tablet = CCConfig.isTablet();

        initListView();

        if (tablet) {
            // get references to UI
            viewSwitcher = (ViewSwitcher) mainView.findViewById(R.id.products_overview_list_grid_view_switcher);
            listViewSelectorButton = (CCIImageView) mainView.findViewById(R.id.products_overview_tg_list_button);
            cardViewSelectorButton = (CCIImageView) mainView.findViewById(R.id.products_overview_tg_grid_button);
            gridView = (GridView) mainView.findViewById(R.id.products_overview_data_gridview);

            // set listeners for grid view and view mode toggles
            gridView.setOnItemClickListener((parent, view, position, id) -> onSecuritySelected(position));
            listViewSelectorButton.setOnClickListener(view -> {
                currentViewMode = LIST_VIEW;
                showView(currentViewMode);
            });

            cardViewSelectorButton.setOnClickListener(view -> {
                currentViewMode = CARD_VIEW;
                showView(currentViewMode);
            });
        }

        // Loading is shown before the first request so that its callbacks can hide it.
        showOrHideProgressBar(true);

        final View.OnClickListener listener = view -> {

            if (CCUtils.isNetworkAvailable()) {
                // get product type
                final String productType = getArguments().getString("LEVERAGE_OVERVIEW_BUNDLE_ID");
                // map the product type for the request
                namedParameter.put("producttype",
                        getProductTypeParam(productType));

                // get tag and previous sort order
                String sortName = (String) view.getTag();
                // The plain tag gives the column name, and the keyed tag gives the order last
                // applied to this label.
                String sortOrder = (String) view.getTag(R.id.cci_overview_resource_id_for_tag_key);

                // map the name for the request
                sortName = getSortName(sortName);

                // if md service is not available, show a message
                if (!FenreroFacadeFactory.INSTANCE.getFenreroConnectionFacade().isChannelConnected()) {
                    txtDataAvailability.setVisibility(View.VISIBLE);
                    txtDataAvailability.setText(R.string.cci_mdservernotavailable);
                }

                SortingIndicatorTextView clickedView = (SortingIndicatorTextView) view;

                // The order toggles: a stored ASC becomes DESC, and DESC or any other value
                // becomes ASC. The new value is stored on the label, drawn as its arrow and sent
                // with the request.
                if ("ASC".equalsIgnoreCase(sortOrder)) {
                    view.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
                    clickedView.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                    sortOrder = "DESC";
                } else {
                    view.setTag(R.id.cci_overview_resource_id_for_tag_key, "ASC");
                    clickedView.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                    sortOrder = "ASC";
                }

                requestLeverageData(
                        getProductTypeParam(productType),
                        sortName,
                        sortOrder
                );

                // remove the sort arrow images from all views that had been clicked on before but not
                // now
                final int clickedViewId = view.getId();
                // Clearing the other labels after the request leaves only this label with an arrow
                // and a stored order.
                removeSortArrowsFromLabels(mainView, viewIds, clickedViewId);
            } else {
                final String msg = getString(R.string.cci_networkconnectionerrormsg);
                CCUtils.showError(getActivity(), msg);
            }
        };

        setListenerForUISortFields(mainView, viewIds, listener);
        this.initStreamingQuoteUI();

        // The first request, with volume descending as the default sort, is issued once the views
        // that its callbacks touch exist.
        requestLeverageData(getProductTypeParam(productType),
                "volume",
                "desc");

        return mainView;
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        // A streaming-quote enabled event restarts the current task without building a new
        // request. All other events are ignored.
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            startTask();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The task is stopped while paused, and onResume starts it again.
        stopTask();
    }

    @Override
    public void onResume() {
        super.onResume();

        // on tablets show the currently selected view
        if (tablet) {
            // On tablets the stored mode is reapplied, which also reattaches the adapter to the
            // matching view.
            if (currentViewMode == LIST_VIEW) {
                currentViewMode = LIST_VIEW;
                showView(currentViewMode);
            } else if (currentViewMode == CARD_VIEW) {
                currentViewMode = CARD_VIEW;
                showView(currentViewMode);
            }
        }
        // if there is no network connection we have to inform the user
        if (!CCUtils.isNetworkAvailable()) {
            showOrHideProgressBar(false);
            final String msg = getString(R.string.cci_networkconnectionerrormsg);
            CCUtils.showError(getActivity(), msg);
        }

        // check if the md server is available and if not show a message
        CCUtils.checkServerAvailabilityAfterDelay(this, () -> {
            // If the delayed check calls back, loading and the list are hidden and the server
            // message replaces them.
            showOrHideProgressBar(false);
            listView.setVisibility(View.GONE);
            txtDataAvailability.setVisibility(View.VISIBLE);
            txtDataAvailability.setText(R.string.cci_mdservernotavailable);
        });

        // start the task
        startTask();
        // show progress bar
        showOrHideProgressBar(true);
    }
}
