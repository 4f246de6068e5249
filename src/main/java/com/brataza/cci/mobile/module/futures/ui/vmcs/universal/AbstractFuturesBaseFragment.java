/*
 * Shows a futures overview whose rows come from a market data task, and lets the user re-sort the
 * list and open a row. onCreateView inflates the layout, caches the no-data text, progress bar and
 * quote quality views, and then asks for rows sorted by short name descending. Each request stops
 * the current task, builds a new one through the service factory and starts it. Results arrive in
 * onDataChanged, are mapped to view models and handed to the subclass through bindData; errors and
 * empty lists show the no-data text instead. The task is stopped on pause and started again on
 * resume, and a streaming-enabled event also starts it.
 */
package com.brataza.cci.mobile.module.futures.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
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
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.transaction.blacklist.navigation.CCIBlacklistNavigationBus;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.model.business.request.FuturesRequestBm;
import com.melretix.service.model.business.response.FuturesInfo;
import com.brataza.cci.mobile.module.futures.ui.vmcs.mapper.FuturesVmMapper;
import com.brataza.cci.mobile.module.futures.ui.vmcs.model.FuturesInfoVm;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.melretix.service.helper.ServiceHelper;

/**
 * Subclasses supply bindData, which receives the mapped rows on each successful response, and may
 * call initSortListener to wire the sortable headers; the blacklist key links the screen to the
 * user's rights.
 */
public abstract class AbstractFuturesBaseFragment extends
        BaseVmc implements CCIBlacklistInfo {

    public static final String TAG = AbstractFuturesBaseFragment.class
            .getName();

    /**
     * Root of the inflated layout. Every findViewById in this class searches it, so onCreateView
     * must set it before initViews, the sort helpers or anything else that looks up views.
     */
    public View mainView;


    /**
     * The value CCITextView containing the quote quality.
     */
    public CCITextView txtQuoteQuality;

    /**
     * The CCITextView shown when no data is available.
     */
    public CCITextView txtNoData;
    /**
     * Holds only the most recent task: requestForFutures stops it before replacing it, and
     * onPause, onResume and the streaming event act on whichever task is current. It is null until
     * the first request.
     */
    public Task futuresTask;

    /**
     * View Ids for sorting, have to deselect all labels when one label is
     * selected!
     */
    public final int[] viewIds = {R.id.futures_head_libelle_header,
            R.id.futures_head_perfday_header};
    /**
     * Progress indicator for data loading procedure.
     */
    public ProgressBar progressBar;

    /**
     * Set in onCreate and used by tagSelection to report row selections.
     */
    public Analytics analytics;
    /**
     * Chooses the ACTION_NAME that tagSelection reports: true gives ListItemSelect and false gives
     * GridItemSelect.
     */
    public boolean isListView = true;

    @Override
    public void onCreate(final android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_futures_main, container, false);
        initViews();
        // The first request is issued once initViews has set the views that onResponseReceived
        // touches.
        requestForFutures("shortname", "DESC");
        return mainView;
    }

    /**
     * Only shows an error when there is no network; onResume still starts the task afterwards.
     */
    private void checkNetworkConnection() {
        if (!CCUtils.isNetworkAvailable()) {
            String strNetworkConnectionErrorMsg = getString(R.string.cci_networkconnectionerrormsg);
            CCUtils.showError(getActivity(), strNetworkConnectionErrorMsg);
        }
    }

    /**
     * A null list and an empty list both end in the no-data message.
     */
    private void onResponseReceived(List<FuturesInfo> response) {
        if (response != null && !response.isEmpty()) {
            // The quote quality label is updated only when real-time or delayed quotation is
            // enabled in the configuration; otherwise it keeps its previous text.
            if (Config.getInstance().isRealTimeOrDelayedQuatationEnabled()) {
                SecurityInformation firstResult = response.get(0);
                if (firstResult != null) {
                    // Quality starts as the first item's code and becomes RLT if any item reports
                    // RLT, compared case-insensitively. For example, codes A, rlt, B give RLT,
                    // while A, B keep A.
                    String quality = firstResult.getCodeQuality();
                    for(SecurityInformation info: response){
                        if ("RLT".equalsIgnoreCase(info.getCodeQuality())){
                            quality =  "RLT";
                        }
                    }
                    CCUtils.setQuoteQualityText(txtQuoteQuality,
                            quality,
                            getContext());
                }
            }

            updateViewVisibilityOnSuccess();
            // A new mapper is built for each response from the no-value placeholder, English date
            // and time formatters and the tablet flag, and the mapped list goes to the subclass.
            FuturesVmMapper currencyVmMapper = new FuturesVmMapper(
                    getContext().getString(R.string.cci_nc),
                    DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_date), Locale.ENGLISH),
                    DateFormatterUtil.getDateFormatter(
                            getString(R.string.cci_default_time_without_sec),
                            Locale.ENGLISH
                    ),
                    CCConfig.isTablet()
            );
            bindData(currencyVmMapper.transform(response));
        } else {
            showNoDataErrorMessage();
        }
    }

    public void updateViewVisibilityOnSuccess() {
        progressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);
    }

    public abstract void bindData(List<FuturesInfoVm> response);

    @Override
    public void onPause() {
        super.onPause();
        stopFuturesTask();
    }


    @Override
    public void onResume() {
        super.onResume();
        checkNetworkConnection();
        showErrorValidationMessage();
        startFuturesTask();
    }

    private void stopFuturesTask() {
        if (futuresTask != null) {
            futuresTask.stop();
        }
    }

    private void startFuturesTask() {
        if (futuresTask != null) {
            futuresTask.start();
        }
    }

    /**
     * A row opens only if the model and its notation id are non-null; otherwise an error dialog is
     * shown. Analytics are tagged before navigation starts.
     */
    public void onSecuritySelected(FuturesInfoVm futuresModel) {
        if (futuresModel != null && futuresModel.getIdNotation() !=null)  {

            // prepare the security object.
            CCSecurity security = new CCSecurity();
            security.setIsin(futuresModel.getIsin());
            security.setSecurityCodeType(1);
            security.setSecurityType(String.valueOf(CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex()));
            security.setIdNotation(futuresModel.getIdNotation());
            security.setName(futuresModel.getShortName());

            tagSelection();

            navigateToSnapshot(security);
        } else {
            showErrorMessage();
        }

    }

    /**
     * Only the streaming-quote-enabled event, compared case-insensitively, is handled. It starts
     * the current task and does nothing if no task exists yet.
     */
    @Override
    public void onEvent(CCIEvent anEvent) {
        // Check the event which was caught and to update the View.
        String event = anEvent.getEventName();

        if (event.equalsIgnoreCase("event.streamingquote.enabled")) {
            startFuturesTask();
        }
    }

    /**
     * The casts assume that the layout holds a CCITextView or ProgressBar at each of these ids.
     */
    private void initViews() {
        txtNoData = (CCITextView) mainView
                .findViewById(R.id.no_data_txt);
        progressBar = (ProgressBar) mainView
                .findViewById(R.id.progressBarFutures);
        txtQuoteQuality = ((CCITextView) mainView
                .findViewById(R.id.futures_quote_value));
    }

    /**
     * Rights are granted when there is no blacklist, or when its information does not contain this
     * screen's key.
     */
    @Override
    public boolean hasUserRights() {
        final CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        return blacklist == null || !blacklist.getBlackListInformation().contains(getBlacklistKey());
    }

    @Override
    public String getBlacklistKey() {
        return "futuresecuritysource";
    }

    /*
     * Initialize the UI for sorting lists
     */
    public void initSortListener() {

        // Each online click flips the clicked header between ascending and descending, requests
        // data in that order and resets the other headers. Example: a header tagged shortname with
        // mode DESC becomes ASC and requests shortname ASC. Any other order-by tag sorts by
        // perfpercent.
        setListenerForUISortFields(mView -> {
            if (CCUtils.isNetworkAvailable()) {
                String sortType;
                String orderBy = (String) mView.getTag();
                String sortMode = (String) mView.getTag(R.id.cci_overview_resource_id_for_tag_key);
                if (orderBy.equalsIgnoreCase("shortname")) {
                    sortType = "shortname";
                } else {
                    sortType = "perfpercent";
                }
                // The cast assumes that every sortable header is a SortingIndicatorTextView.
                SortingIndicatorTextView view = (SortingIndicatorTextView) mView;

                if ("ASC".equalsIgnoreCase(sortMode)) {
                    sortMode = "DESC";
                    mView.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
                    view.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                } else {
                    sortMode = "ASC";
                    mView.setTag(R.id.cci_overview_resource_id_for_tag_key, "ASC");
                    view.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                }
                requestForFutures(sortType, sortMode);
                // Runs after the request and resets every other header to unsorted with mode DESC,
                // so the first click on such a header sorts ascending.
                removeSortArrowsFromLabels(mView.getId());
            } else {
                // When offline, tags and indicators stay unchanged and no request is made.
                showNetworkErrorMessage();
            }
        });
    }

    /*
     * Set Listener to Sortable UI Elements
     */
    public final void setListenerForUISortFields(View.OnClickListener listener) {

        // Each header found starts with mode DESC, so its first click toggles to ASC; ids that are
        // not in the layout are skipped.
        for (int viewId : viewIds) {
            View view = mainView.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(listener);
                view.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
            }
        }
    }

    /*
     * Remove the sorting arrows from other UI elements
     */
    public final void removeSortArrowsFromLabels(int clickViewId) {
        for (int viewId : viewIds) {
            if (viewId != clickViewId) {
                View view = mainView.findViewById(viewId);
                if (view != null) {
                    ((SortingIndicatorTextView) view)
                            .setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                    view.setTag(R.id.cci_overview_resource_id_for_tag_key,
                            "DESC");
                }
            }
        }
    }

    /**
     * sortType and sortMode are copied into the request unchanged. The callback routes data to
     * onResponseReceived and errors to the no-data message.
     */
    public void requestForFutures(final String sortType, final String sortMode) {
        // Stops the task that is about to be replaced, so that it is no longer running once the
        // field points at the new one.
        stopFuturesTask();
        FuturesRequestBm futuresRequestBm = new FuturesRequestBm();
        futuresRequestBm.setSortMode(sortMode);
        futuresRequestBm.setSortType(sortType);

        futuresTask = ServiceFactory.getInstance().getOverviewsServiceProvider()
                .getFutures(futuresRequestBm, new RequestCallback<List<FuturesInfo>>() {
                    @Override
                    public void onError(MarketDataServiceException exception) {
                        LogProvider.logger.e(
                                TAG,
                                "requestForFutures: Error occurred on requesting currencies list : "
                                        + exception.getMessage(),
                                exception);
                        showNoDataErrorMessage();
                    }

                    @Override
                    public void onDataChanged(List<FuturesInfo> aFutures) {
                        onResponseReceived(aFutures);
                    }
                });
        // The new task starts at once; onPause later stops whichever task is current.
        startFuturesTask();
    }


    public void navigateToSnapshot(CCSecurity security) {
        // The snapshot receives the security under the key BUNDLE inside the event's bundle.
        final Bundle bundle = ServiceHelper.bundleOf("BUNDLE", security);
        final CCIEvent event = new CCIEvent("module.futures.futuresToSnapshot", bundle);
        CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        // With a blacklist the event goes through the blacklist navigation bus; without one it is
        // posted directly.
        if (blacklist != null) {
            CCIBlacklistNavigationBus navigationBus = new CCIBlacklistNavigationBus(
                    blacklist.getBlackListInformation());
            navigationBus.manageAndPostEvent(event, security);
        } else {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Reports a selection with a fixed screen and element name; only the action name depends on
     * isListView.
     */
    public void tagSelection() {

        Map<String, String> aContext = ServiceHelper.mapOf("VMC_NAME", "FuturesOverview", "ELEMENT_NAME",
                "FuturesOverview");

        if (isListView) {
            aContext.put("ACTION_NAME", "ListItemSelect");
        } else {
            aContext.put("ACTION_NAME", "GridItemSelect");
        }
        analytics.trackAction("tag", aContext);
    }

    private void showErrorValidationMessage() {

        // The callback shows the server-not-available text and hides the progress bar; CCUtils
        // decides whether and when it runs.
        CCUtils.checkServerAvailabilityAfterDelay(this, () -> {
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getString(R.string.cci_mdservernotavailable));
            progressBar.setVisibility(View.GONE);
        });
    }

    /**
     * Hides the progress bar so that it does not keep spinning after a sort click fails for lack
     * of network.
     */
    public void showNetworkErrorMessage() {
        progressBar.setVisibility(View.GONE);
        String strNetworkConnectionErrorMsg = getString(R.string.cci_networkconnectionerrormsg);
        CCUtils.showError(getActivity(), strNetworkConnectionErrorMsg);
    }

    /**
     * Shows a dialog with a fixed message through the activity's support fragment manager.
     */
    public void showErrorMessage() {
        CCIErrorDialog aCCIErrorDialog = new CCIErrorDialog();
        Bundle aBundle = new Bundle();
        aBundle.putString("CCI_ERROR_MESSAGE", "No  isin is available");
        aCCIErrorDialog.setArguments(aBundle);
        aCCIErrorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
    }

    /**
     * Used for empty results and for request errors alike; the two cases show the same text.
     */
    public void showNoDataErrorMessage() {
        progressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
    }
}
