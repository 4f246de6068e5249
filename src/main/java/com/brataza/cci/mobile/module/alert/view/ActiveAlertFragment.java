/*
 * Shows the user's active alerts in a swipe-to-delete list and lets a tap open the alert for
 * editing. onCreateView inflates the views, wires the adapter and listeners, then starts a task
 * that queries alerts with status ACTIVE; each onDataChanged callback rebuilds the display rows
 * from the responses. Rows in dataSet and responses in responseBMs are kept aligned by index,
 * which both the tap and delete paths rely on to find the response behind a row. A delete sends a
 * REMOVE request and drops the row only on a SUCCESS code; any other outcome shows a failure toast
 * and reloads the list.
 */
package com.brataza.cci.mobile.module.alert.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.AlertInfoVM;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.facade.AlertServiceProvider;
import com.melretix.service.model.business.request.alert.AlertManagerRequestBM;
import com.melretix.service.model.business.response.alert.AlertListResponseBM;
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM;
import com.melretix.service.model.service.request.MarketDataRequest;
import com.brataza.cci.mobile.module.alert.adpter.ActiveAlertListAdapter;
import com.brataza.cci.mobile.module.alert.helper.AlertCenterErrorDialogHelper;
import com.brataza.cci.mobile.module.alert.helper.AlertFormatHelper;
import com.brataza.cci.mobile.module.alert.model.ActiveAlertListVM;
import com.brataza.cci.mobile.module.alert.view.swipetodelete.OnSwipeMenuItemClickListener;
import com.brataza.cci.mobile.module.alert.view.swipetodelete.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ActiveAlertFragment extends Fragment {
    public static final String TAG = ActiveAlertFragment.class.getName();
    public static final String STATUS_ACTIVE = "ACTIVE";

    public SwipeMenuListView lvActiveAlert;
    public CCITextView tvEmptyView;
    public ProgressBar progressBar;

    /**
     * List passed to the adapter at construction; updateActiveAlertList refills it in place rather
     * than reassigning it, so it stays the same object the adapter was given.
     */
    public ArrayList<ActiveAlertListVM> dataSet;
    public ActiveAlertListAdapter adapter;

    /**
     * Running alert-list query; sendActiveAlertRequest stops the previous one before replacing it,
     * and onPause stops it.
     */
    public Task activeAlertTask;
    public DateFormatter dateFormatter;
    public View mainView;

    /**
     * Responses behind the displayed rows, in the same order as dataSet, so entry i produced row
     * i; null until the first onDataChanged.
     */
    public List<AlertListResponseBM> responseBMs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.cci_alert_center_list_view, container, false);

        // Must exist before sendActiveAlertRequest, because bindActiveAlertListData formats every
        // expiry date with it.
        dateFormatter = DateFormatterUtil.getDateFormatter(Config.getInstance()
                .getDefaultDateWithoutTimeFormat(), Locale.ENGLISH);

        // initViews runs first because initActiveAlertList sets listeners on lvActiveAlert, and
        // the request comes last because it touches the progress bar and the adapter.
        initViews();
        initActiveAlertList();

        // Send Active Alert Request
        sendActiveAlertRequest();

        return mainView;
    }

    /**
     * After this no list updates arrive; the task is started again only by another call to
     * sendActiveAlertRequest.
     */
    @Override
    public void onPause() {

        super.onPause();

        // Stop the active alert task
        stopActiveAlertTask();
    }

    private void initViews() {

        lvActiveAlert = mainView.findViewById(R.id.cci_alert_center_list);
        tvEmptyView = mainView.findViewById(R.id.cci_alert_center_empty_view);
        progressBar = mainView.findViewById(R.id.cci_alert_center_alertlist_progress);
    }

    private void initActiveAlertList() {
        dataSet = new ArrayList<>();
        adapter = new ActiveAlertListAdapter(getActivity(), dataSet);

        // Click listener for item click
        adapter.setOnItemClickListener(new ActiveAlertListAdapter.OnItemClickListener() {
            @Override
            public void onClick(ActiveAlertListVM item, int position) {
                onActiveAlertItemClick(item, position);
            }
        });

        // Send a delete request after click on the delete menu item
        lvActiveAlert.setOnSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View menuItemView, int position) {
                sendDeleteAlertRequest(position);
            }
        });

        lvActiveAlert.setAdapter(adapter);
    }

    private void stopActiveAlertTask() {

        if (activeAlertTask != null) {
            activeAlertTask.stop();
        }
    }

    private void startActiveAlertTask() {
        if (activeAlertTask != null) {
            activeAlertTask.start();
        }
    }

    /**
     * Finds the response through the item's index in dataSet, not the click position, and builds
     * an AlertInfoVM marked as an existing alert, which is posted on the event bus as
     * event.alert.CreateAlertVMC. Percentage variation, target value and currency come from the
     * raw response, because the row holds formatted text for these.
     */
    public void onActiveAlertItemClick(ActiveAlertListVM item, int position) {

        if (responseBMs != null) {

            // get corresponding list object of response array
            int index = dataSet.indexOf(item);
            // indexOf gives -1 when the item is no longer in dataSet, and an index past
            // responseBMs means the two lists are out of step; either way nothing is posted.
            if (index < 0 || index >= responseBMs.size()) {
                LogProvider.logger.e(TAG, "ActiveAlertList#onActiveAlertItemClick: no response for item at position " + position);
                return;
            }
            AlertListResponseBM alertListResponseBM = responseBMs.get(index);

            Bundle bundle = new Bundle();

            CCSecurity relatedSecurity = new CCSecurity();
            relatedSecurity.setIsin(item.getIsin());
            relatedSecurity.setIdNotation(item.getIdNotation());
            relatedSecurity.setMarketHomeCode(item.getMarketCode());
            relatedSecurity.setSecurityCodeType(item.getSecurityCodeType());

            AlertInfoVM alertInfoVM = new AlertInfoVM();
            alertInfoVM.setRelatedSecurity(relatedSecurity);
            alertInfoVM.setSelectedMarketVenueName(item.getExchangeName());
            alertInfoVM.setCountryCode(item.getCountryCode());
            alertInfoVM.setExistingAlert(true);
            alertInfoVM.setAlertId(item.getAlertId());
            alertInfoVM.setAlertType(item.getAlertType());
            alertInfoVM.setThreshold(item.getThreshold());
            alertInfoVM.setPercentageVariation(alertListResponseBM.getPerChange());
            alertInfoVM.setTargetValue(alertListResponseBM.getTargetPrice());
            alertInfoVM.setExpirationDate(item.getLongExpiryDate());
            alertInfoVM.setSelectedMarketVenueCode(item.getMarketCode());
            alertInfoVM.setCurrency(alertListResponseBM.getCurrency());

            bundle.putSerializable("cci.alert.info.vm", alertInfoVM);
            CCIEvent event = new CCIEvent("event.alert.CreateAlertVMC", bundle);
            CCIEventBus.post(event);

        } else {
            LogProvider.logger.e(TAG, "ActiveAlertList#onActiveAlertItemClick: responseBMs is null. cannot navigate to modify alert page!");
        }
    }

    /**
     * Shows the progress bar, which also hides the list, then binds the named parameter :status to
     * ACTIVE for a query sorted by security name and target price.
     */
    private void sendActiveAlertRequest() {

        // Show Progressbar
        setProgressVisibility(View.VISIBLE);

        // Make call to service
        AlertServiceProvider alertServiceProvider = ServiceFactory.getInstance().getAlertServiceProvider();

        // Request Params
        MarketDataRequest request = new MarketDataRequest();

        HashMap<String, String> namedParameter = new HashMap<>();
        namedParameter.put("status", STATUS_ACTIVE);

        request.setNamedParameter(namedParameter);

        // Sort by Security and then by target price
        request.setQuery("SELECT * FROM Alertlist WHERE status=:status ORDER BY securityname, targetpricevalue");

        // Any earlier task is stopped before its reference is replaced.
        stopActiveAlertTask();
        // onError only shows the empty message, so any rows already bound stay in dataSet.
        activeAlertTask = alertServiceProvider.getAlertList(request, new RequestCallback<List<AlertListResponseBM>>() {
            @Override
            public void onError(MarketDataServiceException error) {
                // Show no active Message
                showNoDataMessage();
            }

            @Override
            public void onDataChanged(List<AlertListResponseBM> response) {

                // Display the data...
                responseBMs = response;
                bindActiveAlertListData();
            }
        });

        // Start active alert Task
        startActiveAlertTask();
    }

    /**
     * Builds a fresh local row list and copies it into the adapter's list through
     * updateActiveAlertList. Null responses are skipped in both rows and shownBMs, so indices stay
     * aligned: responses [A, null, B] give rows [a, b] and responseBMs [A, B], so row 1 maps to B.
     * When responseBMs is null, the rows are left alone and only the progress bar is hidden.
     */
    private void bindActiveAlertListData() {

        ArrayList<ActiveAlertListVM> dataSet = new ArrayList<>();
        ArrayList<AlertListResponseBM> shownBMs = new ArrayList<>();

        if (responseBMs != null) {

            // An empty list clears the old rows and shows the empty message.
            if (responseBMs.size() > 0) {

                for (AlertListResponseBM aResponse : responseBMs) {

                    if (aResponse != null) {

                        ActiveAlertListVM vm = new ActiveAlertListVM();

                        String securityShortName = aResponse.getSecurityName();
                        String alertType = aResponse.getAlertType();

                        // The expiration value is turned into a Date and formatted in the device's
                        // default time zone; the raw value is also kept on the row as the long
                        // expiry date.
                        String expiryDate = dateFormatter.format(new Date(aResponse.getExpirationDate()), TimeZone.getDefault());

                        String targetPrice = aResponse.getTargetPrice();
                        String pctChange = aResponse.getPerChange();

                        String percent = getString(R.string.cci_alert_percentage_symbol);
                        String nc = getString(R.string.cci_nc_value);

                        // threshold keeps the raw target price, while targetValue below is display
                        // text from AlertFormatHelper.formatPrice.
                        String threshold = targetPrice;
                        String percentageVariation = AlertFormatHelper.getQuotePercentageFormattedText(pctChange, nc, percent);

                        String countryCode = aResponse.getCountryCode();
                        String exchangeName = aResponse.getExchangeName();

                        String idNotation = null;
                        String isin = null;

                        String type = aResponse.getSecurityCodeType();
                        int securityCodeType = Integer.parseInt(type);
                        vm.setSecurityCodeType(securityCodeType);

                        // With type 3 the security code is stored as idNotation, otherwise as
                        // isin; onActiveAlertItemClick copies both fields into the CCSecurity.
                        if (securityCodeType == 3) {
                            idNotation = aResponse.getSecurityCode();
                        } else {
                            isin = aResponse.getSecurityCode();
                        }

                        String currency = aResponse.getCurrency();
                        String marketCode = aResponse.getMarketCode();
                        String alertID = aResponse.getAlertId();
                        // The row shows the formatted currency, so onActiveAlertItemClick takes
                        // the currency from the response instead.
                        currency = CurrencyFormatter.getFormattedCurrency(getActivity(), currency);

                        String targetValue = AlertFormatHelper.formatPrice(targetPrice, alertType, nc);

                        vm.setAlertType(alertType);
                        vm.setExpiryDate(expiryDate);
                        vm.setLongExpiryDate(aResponse.getExpirationDate());
                        vm.setTargetValue(targetValue);
                        vm.setPercentageVariation(percentageVariation);
                        vm.setCountryCode(countryCode);
                        vm.setExchangeName(exchangeName);
                        vm.setIsin(isin);
                        vm.setIdNotation(idNotation);
                        vm.setCurrency(currency);
                        vm.setSecurityShortName(securityShortName);
                        vm.setThreshold(threshold);
                        vm.setMarketCode(marketCode);

                        // A non-numeric alert id is only logged; the row is still added, without
                        // an id being set on it.
                        try {
                            int alertId = Integer.parseInt(alertID);
                            vm.setAlertId(alertId);
                        } catch (Exception e) {
                            LogProvider.logger.e(TAG, "failed to parse security code type");
                        }

                        dataSet.add(vm);
                        shownBMs.add(aResponse);
                    }
                }

                // Update the data...
                responseBMs = shownBMs;
                updateActiveAlertList(dataSet);

            } else {
                // Passing the empty list clears the old rows before the empty message is shown.
                updateActiveAlertList(dataSet);
                // Show no active Message
                showNoDataMessage();
            }
        }

        // Hide progressbar
        setProgressVisibility(View.GONE);
    }

    /**
     * The empty view is hidden only when new rows arrive; showing it is left to showNoDataMessage.
     * The rows are copied into the field list, and the adapter is then notified.
     */
    private void updateActiveAlertList(ArrayList<ActiveAlertListVM> dataSet) {

        if (dataSet != null && !dataSet.isEmpty()) {
            // Hide the empty view
            tvEmptyView.setVisibility(View.GONE);
        }

        this.dataSet.clear();
        this.dataSet.addAll(dataSet);

        // Notify the changes...
        adapter.notifyDataSetChanged();
    }

    /**
     * Hiding the progress bar through setProgressVisibility also makes the list visible, with the
     * empty view shown as well.
     */
    private void showNoDataMessage() {

        setProgressVisibility(View.GONE);

        tvEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The view model is captured so that the callback finds its current index with indexOf; the
     * list may have been reloaded or changed before the response arrives, so the swipe position is
     * not reused.
     */
    private void sendDeleteAlertRequest(final int adapterPosition) {

        if (dataSet.size() > 0) {

            final ActiveAlertListVM vm = dataSet.get(adapterPosition);

            if (vm != null) {

                AlertServiceProvider alertServiceProvider = ServiceFactory.getInstance().getAlertServiceProvider();

                AlertManagerRequestBM alertManagerRequestBM = new AlertManagerRequestBM();
                // Concatenating with an empty string turns the int alert id into the string the
                // request expects.
                alertManagerRequestBM.setAlertId("" + vm.getAlertId());
                alertManagerRequestBM.setAction("REMOVE");

                alertServiceProvider.manageAlert(alertManagerRequestBM, new RequestCallback<AlertManagerResponseBM>() {

                    @Override
                    public void onError(MarketDataServiceException error) {
                        // Failure
                        handleAlertDeleteFailure();
                    }

                    @Override
                    public void onDataChanged(AlertManagerResponseBM response) {

                        // The row is removed only after a successful response; on failure the
                        // reload started by handleErrorCode then rebuilds the list.
                        if (response != null) {

                            AlertManagerResponseBM.AlertManagerResponseErrorCode code = response.getErrorCode();

                            // Runs before the removal check, so a failure code shows its toast and
                            // starts a reload even though the row is not removed here.
                            handleErrorCode(code);

                            int index = dataSet.indexOf(vm);
                            // The same index is removed from responseBMs to keep it aligned with
                            // the rows, and the empty message appears once the last row is gone.
                            if (code == AlertManagerResponseBM.AlertManagerResponseErrorCode.SUCCESS && index >= 0) {
                                // remove the item from the list
                                adapter.remove(index);
                                if (responseBMs != null && index < responseBMs.size()) {
                                    responseBMs.remove(index);
                                }

                                if (dataSet.size() == 0) {
                                    showNoDataMessage();
                                }
                            }
                        }
                    }
                });

            } else {
                LogProvider.logger.e(TAG, "item at position " + adapterPosition + " is null");
            }
        } else {
            LogProvider.logger.e(TAG, "dataSet size is zero");
        }
    }

    /**
     * SUCCESS shows the cancelled toast. The listed failure codes and the default branch behave
     * the same, sending the failure toast and a reload.
     */
    private void handleErrorCode(AlertManagerResponseBM.AlertManagerResponseErrorCode code) {

        // A null code neither confirms nor reports failure, so the row is kept.
        if (code != null) {

            switch (code) {

                case SUCCESS: {
                    // Alert Canceled
                    AlertCenterErrorDialogHelper.showAlertCancelledToast(getActivity());
                    break;
                }

                case LIMIT_REACHED:
                case DUPLICATE:
                case BAD_REQUEST:
                case UNKNOWN_ERROR: {

                    handleAlertDeleteFailure();
                    break;
                }

                default: {
                    handleAlertDeleteFailure();
                    break;
                }
            }

        }
    }

    /**
     * Also reached from the delete request's onError; sendActiveAlertRequest stops the current
     * task and shows the progress bar before querying again.
     */
    private void handleAlertDeleteFailure() {

        // show toast and reload
        AlertCenterErrorDialogHelper.showAlertCancelFailedToast(getActivity());

        // reload the list
        sendActiveAlertRequest();
    }

    /**
     * The list is visible only when visibility is exactly GONE; VISIBLE, and also INVISIBLE, hide
     * it.
     */
    private void setProgressVisibility(int visibility) {

        progressBar.setVisibility(visibility);
        lvActiveAlert.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
    }
}
