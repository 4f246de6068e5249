/*
 * Static helpers for an indices list screen: they fill or empty a backing list and refresh its
 * ArrayAdapter, toggle the progress bar and the no-data label, mark sort column headers, read the
 * stored sort rule, open a security's snapshot and fetch index data. startRequestForIndices ties
 * most of them together. It shows progress, stops the previous Task and asks the overviews service
 * for index info. In the callback it hides progress and either fills the quote label and passes
 * the list to the caller's consumer, or reports a no-data state. The integer states 1 and 2 sent
 * to the no-data consumer match the cases handled by handleNoDataAvailable, and callers keep the
 * returned Task so it can be stopped on the next request.
 */
package com.brataza.cci.mobile.module.indices.ui.vmcs.universal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.Consumer;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.request.IndexInfo;
import com.melretix.service.persistence.SharedPreferenceUtils;
import com.brataza.cci.mobile.module.indices.data.model.IndicesSortSettings;

import java.util.Arrays;
import java.util.List;

/**
 * This class as helper in perform actions.
 */
public class IndicesViewUtils {

    /**
     * Log tag used for every warning and error written by these helpers.
     */
    public static final String TAG = "IndicesViewUtils";

    /**
     * Replaces the storage contents instead of appending to them, and a null list leaves the
     * storage empty. The adapter must be backed by the storage list for the notify call to show
     * the change.
     */
    public static void bindData(final List<SecurityInformation> securityInformationsStorage,
                                final List<SecurityInformation> securityInformationList,
                                final ArrayAdapter adapter) {
        securityInformationsStorage.clear();
        if (securityInformationList != null) {
            securityInformationsStorage.addAll(securityInformationList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the storage and refreshes the adapter, so the list shows no rows.
     */
    public static void clearData(final List<SecurityInformation> securityInformationsStorage,
                                 final ArrayAdapter adapter) {
        securityInformationsStorage.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds sort settings from the preference stored under name and from defaultColumn, or
     * returns the passed settings unchanged when activity is null. The stored value becomes the
     * mode and defaultColumn becomes the column, and each maps 0 to 1. For example, a default
     * column of 0 with a stored 3 gives settings (1, 3), and a default column of 4 with a stored 0
     * gives (4, 1).
     */
    public static IndicesSortSettings getSortingRule(final String name,
                                                     IndicesSortSettings settings,
                                                     final int defaultColumn,
                                                     final FragmentActivity activity) {
        if (activity != null) {
            final int column = SharedPreferenceUtils.getIntPref(name);
            int applyColumn = defaultColumn;
            int mode = column;
            if (applyColumn == 0) {
                applyColumn = 1;
            }
            if (column == 0) {
                mode = 1;
            }
            settings = new IndicesSortSettings(applyColumn, mode);
        } else {
            LogProvider.logger.w(TAG, "Cannot get preferences as activity is null");
        }
        return settings;
    }

    /**
     * The label is made visible first so states 1 and 2 show their text. State 0 hides it again,
     * and any other state leaves it visible with its current text.
     */
    public static void handleNoDataAvailable(final CCITextView txtViewNoData, final int state) {
        txtViewNoData.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                txtViewNoData.setVisibility(View.GONE);
                break;
            case 1:
                txtViewNoData.setText(R.string.cci_no_data);
                break;
            case 2:
                txtViewNoData.setText(R.string.cci_no_market_data);
                break;
            default:
                break;
        }
    }

    public static void hideProgressView(final ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Tests whether selectedKey appears in the indices_sort_region string array. A null context
     * yields false without reading resources.
     */
    public static boolean isRegion(final String selectedKey, final Context context) {
        boolean isRegion = false;

        if (context != null) {
            final String[] sortRegion = context
                    .getResources().getStringArray(R.array.indices_sort_region);
            isRegion = Arrays.asList(sortRegion).contains(selectedKey);
        }
        return isRegion;
    }

    public static void onSecuritySelected(SecurityInformation securityInformation,
                                          final FragmentActivity activity) {
        final String isin = securityInformation.getIsin();

        final String idNo = securityInformation.getIdNotation();

        // The error dialog appears only when neither the ISIN nor the notation id passes
        // Utils.isValidValue, so one valid value is enough to open the snapshot. The activity is
        // used only in this branch, to reach its fragment manager.
        if ((!Utils.isValidValue(isin)) && (!Utils.isValidValue(idNo))) {
            // if no valid data available show failure dialog
            final CCIErrorDialog cciErrorDialog
                    = new CCIErrorDialog();
            final Bundle arguments = new Bundle();
            arguments.putString("CCI_ERROR_MESSAGE",
                    "ISIN not available from server");
            cciErrorDialog.setArguments(arguments);
            cciErrorDialog.show(activity.getSupportFragmentManager(), "CCI_DIALOG_TAG");
        } else {
            // Builds a security of the indices type with security code type 1. It is posted under
            // the key BUNDLE in the indices-to-snapshot event on the app event bus.
            final CCSecurity security = new CCSecurity();
            security.setIdInstrument(securityInformation.getIdInstrument());
            security.setIdNotation(idNo);
            security.setSecurityType(String
                    .valueOf(CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()));
            security.setSecurityCodeType(1);
            security.setIsin(isin);
            final Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE", security);
            CCIEventBus.post(new CCIEvent("module.indices.indicesToSnapshot", bundle));

        }
    }

    /**
     * Clears the arrow on every listed header except sortColumn. The Handler binds to the calling
     * thread's Looper, so the caller must be on a thread that has one, and each header is looked
     * up only when its posted task runs. Ids not found in view are skipped. Found headers must be
     * SortingIndicatorTextView instances, or the cast throws inside the task.
     */
    public static void removeSortArrowsFromLabels(final View view, final int[] columns,
                                                  final int sortColumn) {
        final Handler handler = new Handler();
        for (int columnId : columns) {
            if (columnId != sortColumn) {
                handler.post(() -> {
                    final View columnView = view.findViewById(columnId);

                    if (columnView != null) {
                        ((SortingIndicatorTextView) columnView)
                                .setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
                        // Each cleared header also gets its direction tag, kept under the overview
                        // tag key, reset to DESC.
                        columnView.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
                    }
                });
            }
        }
    }

    /**
     * Attaches listener to every listed header found in view. The header whose plain tag equals
     * key, ignoring case, gets an arrow and a direction tag from sortOrder: "asc" in any case
     * gives ASC, and any other value gives DESC. Other headers only get their direction tag set to
     * DESC and keep their arrow. key and sortOrder are dereferenced for each header found, so both
     * must be non-null.
     */
    public static void setListenerForUISortFields(final View view, final int[] columns,
                                                  final View.OnClickListener listener, final String key, final String sortOrder) {
        final Handler handler = new Handler();
        for (int columnId : columns) {
            handler.post(() -> {
                final View columnView = view.findViewById(columnId);
                if (columnView != null) {
                    columnView.setOnClickListener(listener);
                    if (key.equalsIgnoreCase(String.valueOf(columnView
                            .getTag()))) {
                        if (sortOrder.equalsIgnoreCase("ASC")) {
                            columnView.setTag(R.id.cci_overview_resource_id_for_tag_key, "ASC");
                            ((SortingIndicatorTextView) columnView)
                                    .setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
                        } else {
                            columnView.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
                            ((SortingIndicatorTextView) columnView)
                                    .setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
                        }
                    } else {
                        columnView.setTag(R.id.cci_overview_resource_id_for_tag_key, "DESC");
                    }
                }
            });
        }
    }

    /**
     * Shows one quote quality for the whole list: the first element's code quality, replaced by
     * RLT when any element carries RLT in any case. For qualities X, rlt, Y the label gets RLT.
     * Nothing is set when the list is empty, when the configuration disables quotations or when
     * the first element is null. Exceptions, such as those from a null list or a null later
     * element, are logged and swallowed.
     */
    public static void setQuoteText(final List<SecurityInformation> securityInformationList,
                                    final CCITextView txtQuoteValue, final Context context) {
        try {
            final boolean quoteenable = Config.getInstance().isRealTimeOrDelayedQuatationEnabled();
            if (!securityInformationList.isEmpty() && quoteenable) {
                final SecurityInformation securityInformation = securityInformationList.get(0);
                String quoteText;
                if (securityInformation != null) {
                    quoteText = securityInformation.getCodeQuality();
                    for (SecurityInformation info : securityInformationList) {
                        if ("RLT".equalsIgnoreCase(info.getCodeQuality())) {
                            quoteText = "RLT";
                        }
                    }
                    CCUtils.setQuoteQualityText(txtQuoteValue, quoteText, context);
                }
            }
        } catch (Exception e) {
            LogProvider.logger.w(TAG, "Exception", e);
        }
    }

    /**
     * The separator label shows the selected indices text only when the configuration makes the
     * filter header visible. Otherwise it is removed from the layout.
     */
    public static void setSeparatorText(final String selectedIndices,
                                        final CCITextView txtQuoteSeparater) {
        if (Config.getInstance().isIndicesFilterHeaderVisible()) {
            txtQuoteSeparater.setVisibility(View.VISIBLE);
            txtQuoteSeparater.setText(selectedIndices);
        } else {
            txtQuoteSeparater.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the no-data label so the label and the spinner are not shown together while loading.
     */
    public static void showProgressView(CCITextView txtViewNoData, ProgressBar progressBar) {
        txtViewNoData.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public static Task startRequestForIndices(final Consumer<List<SecurityInformation>> consumer,
                                              final Consumer<Integer> noDataAvailableConsumer,
                                              final FragmentActivity activity,
                                              final String indicesName, final CCITextView txtViewNoData,
                                              final ProgressBar progressBar,
                                              final Task dataService,
                                              final String selectedCountry,
                                              final String selectedIndices,
                                              final CCITextView txtQuoteValue) {
        final Task dataServiceTask;
        // A missing network only shows an error, and the method still goes on to issue the
        // request.
        if (!CCUtils.isNetworkAvailable()) {
            CCUtils.showError(activity, activity
                    .getString(R.string.cci_networkconnectionerrormsg));
        }
        showProgressView(txtViewNoData, progressBar);
        // The previous task is stopped before the new one is created. A null dataService is
        // skipped.
        stopServiceTask(dataService);
        // and start new request
        final OverviewsServiceProvider serviceProvider = ServiceFactory.getInstance()
                .getOverviewsServiceProvider();

        // With the provider disconnected, the spinner is hidden and state 2 (no market data) is
        // reported, but the request below is still created and started.
        if (!serviceProvider.isConnected()) {
            hideProgressView(progressBar);
            noDataAvailableConsumer.accept(2);
        }

        // The request carries the selected country, the indices name and the selected indices.
        dataServiceTask = serviceProvider.getIndexInfo(new IndexInfo(
                        selectedCountry, indicesName, selectedIndices),
                new RequestCallback<List<SecurityInformation>>() {

                    // Errors only log and hide the spinner, so the no-data label and the list stay
                    // as they were.
                    @Override
                    public void onError(final MarketDataServiceException exception) {
                        LogProvider.logger.e(TAG, "Exception on retrieving index info ", exception);
                        hideProgressView(progressBar);
                    }

                    @Override
                    public void onDataChanged(final List<SecurityInformation> newSecurityInformationList) {
                        // A non-empty result updates the quote label before the list is handed to
                        // consumer. A null or empty result reports state 1 (no data) instead.
                        hideProgressView(progressBar);
                        if (newSecurityInformationList != null && !newSecurityInformationList.isEmpty()) {
                            setQuoteText(newSecurityInformationList, txtQuoteValue, activity);
                            consumer.accept(newSecurityInformationList);
                        } else {
                            noDataAvailableConsumer.accept(1);
                        }
                    }
                }
        );
        // A failure to start is logged, and the task is still returned so the caller can pass it
        // to stopServiceTask on the next request.
        try {
            dataServiceTask.start();
        } catch (Exception e) {
            LogProvider.logger.e(TAG, "Error on task start : ", e);
        }
        return dataServiceTask;
    }

    /**
     * Stops the task if one is given. Null is ignored, and failures from stop are logged rather
     * than thrown, so the caller can always go on to the next step.
     */
    public static void stopServiceTask(final Task dataService) {
        if (dataService != null) {
            try {
                dataService.stop();
            } catch (Exception e) {
                LogProvider.logger.e(TAG, "Error on stopping service task", e);
            }
        }
    }
}
