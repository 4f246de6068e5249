/*
 * Loads the user's triggered alert history, turns each response record into a display model and
 * shows the results in a pull-to-refresh list. Clicking a row opens a security snapshot.
 * onCreateView inflates the list layout and a separate refresh header, wires views and the
 * adapter, then starts the first history request with progress shown; a pull starts the same
 * request without progress. The history callback stamps the update time and calls
 * bindAlertHistoryListData, which fills the shared dataSet that the adapter reads. A row click
 * fetches header details for that row's security and navigates; onPause stops both service tasks.
 */
package com.brataza.cci.mobile.module.alert.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.formatter.Formatter;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIRecyclerView;
import com.melretix.cci.mobile.module.core.widgets.pull.PullRefreshLayout;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.formatter.date.DateFormatterWithOnlyDateMonth;
import com.melretix.formatter.date.DefaultTimeFormatterWithHourMinute;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.facade.AlertServiceProvider;
import com.melretix.service.model.ServiceParams;
import com.melretix.service.model.business.request.SecurityInfoRequestBm;
import com.melretix.service.model.business.response.alert.AlertHeaderResponseBM;
import com.melretix.service.model.business.response.alert.AlertListResponseBM;
import com.melretix.service.model.service.request.MarketDataRequest;
import com.brataza.cci.mobile.module.alert.adpter.AlertHistoryAdapter;
import com.brataza.cci.mobile.module.alert.helper.AlertFormatHelper;
import com.brataza.cci.mobile.module.alert.model.AlertHistoryVM;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

public class AlertHistoryFragment extends BaseVmc {

    public static final String SPACE = " ";
    public static final String PERCENTAGE = "%";
    public static final int MAX_DECIMAL_POSITIONS = 2;
    public static final int MIN_DECIMAL_POSITIONS = 2;
    public static final String STATUS_HISTORY = "HISTORY";
    /**
     * sendRequest tests only the value 1; every other numeric code type, 3 included, is sent as
     * ID_NOTATION.
     */
    public static final int SECURITY_CODE_TYPE_ISIN = 1;
    public static final int SECURITY_CODE_TYPE_ID_NOTATION = 3;
    /**
     * A regex for a literal dot, used by replaceAll in formatPrice; an unescaped "." would match
     * every character.
     */
    public static final String DOT_SEPARATOR = "\\.";
    public static final String TAG = AlertHistoryFragment.class.getName();

    public AlertHistoryAdapter adapter;
    public Task alertHistoryTask;
    /**
     * The same list instance handed to the adapter in initAdapter. updateAlertHistoryList changes
     * it in place rather than replacing it, so the adapter keeps seeing the current rows.
     */
    public ArrayList<AlertHistoryVM> dataSet;
    public CCITextView lastUpdateLabel;
    public CCITextView lastUpdatedTime;
    public LinearLayout mRefreshView;
    public View mainView;
    public ProgressBar progressBar;
    public ImageView progressImage;
    public PullRefreshLayout pullRefreshLayout;
    public CCIRecyclerView rvAlertHistory;
    public Task securityDetailsTask;
    public CCITextView tvEmptyView;

    /**
     * A null response only hides progress, which also shows the list again with its previous rows.
     * An empty response shows the no-data message. Otherwise each non-null record becomes an
     * AlertHistoryVM and the list is replaced. Null records are skipped, so a response made only
     * of nulls gives an empty list with the empty view hidden.
     */
    private void bindAlertHistoryListData(List<AlertListResponseBM> data) {
        ArrayList<AlertHistoryVM> alertHistoryItems = new ArrayList<>();
        if (data != null) {
            if (data.size() > 0) {
                for (AlertListResponseBM item : data) {
                    if (item != null) {
                        AlertHistoryVM alertHistoryItem = new AlertHistoryVM();
                        String alertType = item.getAlertType();
                        // The raw target price, with dots swapped for the configured decimal
                        // separator. It is stored as the threshold and, after AlertFormatHelper,
                        // as the display target value.
                        String thresholdValue = formatPrice(item.getTargetPrice());
                        String formattedQuotePercentageVariation = item.getPerChange();
                        formattedQuotePercentageVariation = getQuotePercentageFormattedText(formattedQuotePercentageVariation);
                        String countryCode = item.getCountryCode();
                        String exchangeName = item.getExchangeName();
                        String isin = item.getSecurityCode();
                        String currency = item.getCurrency();
                        String alertId = item.getAlertId();
                        String alertStatus = item.getAlertStatus();
                        String securityCodeType = item.getSecurityCodeType();
                        String marketCode = item.getMarketCode();
                        currency = CurrencyFormatter.getFormattedCurrency(getActivity(), currency);
                        String formattedThreshold = AlertFormatHelper
                                .formatPrice(thresholdValue, alertType,
                                        getString(R.string.cci_nc_value));
                        alertHistoryItem.setSecurityCodeType(securityCodeType);
                        alertHistoryItem.setAlertStatus(alertStatus);
                        alertHistoryItem.setAlertId(alertId);
                        alertHistoryItem.setAlertType(alertType);
                        // Triggered date and time both come from the last-updated field, each
                        // parsed separately and formatted in the device's default time zone. The
                        // expiry date and time come from the expiration field in the same way.
                        Date triggeredDate = DateFormatterUtil.getDate(item.getLastUpdatedDate());
                        String datePattern = DateFormatterWithOnlyDateMonth.INSTANCE.format(triggeredDate, TimeZone.getDefault());
                        alertHistoryItem.setTriggeredDate(datePattern);
                        datePattern = DefaultTimeFormatterWithHourMinute.INSTANCE
                                .format(DateFormatterUtil.getDate(item.getLastUpdatedDate()), TimeZone.getDefault());
                        alertHistoryItem.setTriggeredTime(datePattern);
                        Date expirationDate = DateFormatterUtil.getDate(item.getExpirationDate());
                        datePattern = DateFormatterWithOnlyDateMonth.INSTANCE.format(expirationDate, TimeZone.getDefault());
                        alertHistoryItem.setExpiredDate(datePattern);
                        datePattern = DefaultTimeFormatterWithHourMinute.INSTANCE
                                .format(DateFormatterUtil.getDate(item.getExpirationDate()), TimeZone.getDefault());
                        alertHistoryItem.setExpiredTime(datePattern);
                        alertHistoryItem.setTargetValue(formattedThreshold);
                        alertHistoryItem.setPercentageVariation(formattedQuotePercentageVariation);
                        alertHistoryItem.setCountryCode(countryCode);
                        alertHistoryItem.setExchangeName(exchangeName);
                        alertHistoryItem.setIsin(isin);
                        alertHistoryItem.setCurrency(currency);
                        alertHistoryItem.setSecurityShortName(item.getSecurityName());
                        alertHistoryItem.setThreshold(thresholdValue);
                        alertHistoryItem.setMarketCode(marketCode);
                        alertHistoryItems.add(alertHistoryItem);
                    }
                }
                // The empty view is hidden here, so once data arrives it no longer shows.
                tvEmptyView.setVisibility(View.GONE);
                updateAlertHistoryList(alertHistoryItems);
            } else {
                showNoDataMessage();
            }
        }
        // Runs in every branch, including the empty one where showNoDataMessage has already hidden
        // progress.
        setProgressVisibility(View.GONE);
    }

    /**
     * Null passes through unchanged. With ',' as the quote separator, "12.50" becomes "12,50";
     * every dot is replaced, not just the first.
     */
    private String formatPrice(String price) {
        if (price != null) {
            String quoteDecimalSeparator = String.valueOf(Config.getInstance().getQuotesDecimalSeparator());
            price = price.replaceAll(DOT_SEPARATOR, quoteDecimalSeparator);
        }
        return price;
    }

    /**
     * Returns the formatted value with "%" appended. Null, empty or unparseable input returns the
     * not-available string instead; "abc", for example, is logged and then falls through to that
     * string.
     */
    private String getQuotePercentageFormattedText(String quotePercentageVariation) {
        if (quotePercentageVariation != null && !quotePercentageVariation.isEmpty()) {
            try {
                float percentValue = Float.parseFloat(quotePercentageVariation);
                quotePercentageVariation = Formatter
                        .priceValueFormatter(percentValue, MIN_DECIMAL_POSITIONS, MAX_DECIMAL_POSITIONS);
                return quotePercentageVariation + PERCENTAGE;
            } catch (NumberFormatException e) {
                LogProvider.logger.e(TAG, "Error parsing quote percentage variation", e);
            }
        }
        return getResources().getString(R.string.cci_nc_value);
    }

    /**
     * dataSet is created here, so a request must not start before this runs; onCreateView keeps
     * that order.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvAlertHistory.setLayoutManager(linearLayoutManager);
        dataSet = new ArrayList<>();
        adapter = new AlertHistoryAdapter(dataSet, getResources());
        initOnItemClickListener(adapter);
        rvAlertHistory.setAdapter(adapter);
        rvAlertHistory.setHasFixedSize(true);
    }

    private void initOnItemClickListener(AlertHistoryAdapter adapter) {
        adapter.setOnItemClickListener(new AlertHistoryAdapter.OnItemClickListener() {

            @Override
            public void onClick(View view, int pos) {
                requestSecurityInfo(pos);
            }
        });
    }

    /**
     * mRefreshView must already be inflated, because the last-update text, its label and the
     * progress image are looked up in the header rather than in mainView. The header is added to
     * the refresh layout before the list is set as its child.
     */
    private void initializeView() {
        pullRefreshLayout = mainView.findViewById(R.id.cci_alert_history_refresh_layout);
        tvEmptyView = mainView.findViewById(R.id.cci_alert_center_empty_view);
        lastUpdatedTime = mRefreshView.findViewById(R.id.cci_alert_history_pull_refresh_header_last_update_text);
        rvAlertHistory = mainView.findViewById(R.id.cci_alert_history_listview);
        progressBar = mainView.findViewById(R.id.cci_alert_center_history_progress);
        lastUpdateLabel = mRefreshView.findViewById(R.id.cci_alert_history_pull_refresh_header_last_update_label);
        progressImage = mRefreshView.findViewById(R.id.cci_alert_history_pull_refresh_header_progress_image);
        pullRefreshLayout.addRefreshView(mRefreshView);
        // keeps the last-update label reachable from the list view
        rvAlertHistory.setTag(1238987612, lastUpdatedTime);
        pullRefreshLayout.setChild(rvAlertHistory);
    }

    /**
     * If the security or its type is missing, the not-available navigation is sent with no
     * arguments instead of opening the snapshot.
     */
    private void navigateToSnapShot(CCSecurity securityParam) {
        if (securityParam != null && securityParam.getSecurityType() != null) {
            Bundle arguments = ServiceHelper.toParams("SECURITY", securityParam);
            ServiceHelper.navigate("module.alert.historyToSnapShot", arguments);
        } else {
            ServiceHelper.navigate("module.snapshot.snapshot.to.watchlist.idnotation.not.available", null);
        }
    }

    /**
     * pos is the adapter position and indexes dataSet directly. The code type must be all digits:
     * "1" or "3" is parsed and sent, while null, "" or a word is only logged.
     */
    private void requestSecurityInfo(int pos) {
        if (dataSet != null) {
            AlertHistoryVM item = dataSet.get(pos);
            if (item != null) {
                String isin = item.getIsin();
                String securityCodeType = item.getSecurityCodeType();
                if (securityCodeType != null && !securityCodeType.isEmpty() && TextUtils.isDigitsOnly(securityCodeType)) {
                    int securityCodeTypeNumVal = Integer.parseInt(securityCodeType);
                    String securityItemVal = item.getMarketCode();
                    sendRequest(securityCodeTypeNumVal, isin, securityItemVal);
                } else {
                    LogProvider.logger.e(TAG, "securityCodeType is not a number representation");
                }
            } else {
                LogProvider.logger.e(TAG, "item at " + pos + " is null");
            }
        } else {
            LogProvider.logger.e(TAG, "dataset is null");
        }
    }

    /**
     * showProgress is true for the first load and false on pull-to-refresh, so a reload leaves the
     * list visible.
     */
    private void sendAlertHistoryRequest(boolean showProgress) {
        if (showProgress) {
            setProgressVisibility(View.VISIBLE);
        }

        AlertServiceProvider alertServiceProvider = ServiceFactory.getInstance().getAlertServiceProvider();
        MarketDataRequest marketDataRequest = new MarketDataRequest();
        HashMap<String, String> params = new HashMap<>();
        params.put("status", STATUS_HISTORY);
        marketDataRequest.setNamedParameter(params);
        // The :status named parameter is bound to "HISTORY" through the params map, and rows come
        // newest first by last-updated date.
        marketDataRequest.setQuery("SELECT * FROM Alertlist WHERE status=:status ORDER BY lastupdateddate desc");
        // Each call builds a new task and overwrites alertHistoryTask, so onPause stops the latest
        // one. On error the empty message shows and the last-update time is left as it was.
        alertHistoryTask = alertServiceProvider.getAlertHistory(marketDataRequest, new RequestCallback<List<AlertListResponseBM>>() {

            @Override
            public void onError(MarketDataServiceException exception) {
                showNoDataMessage();
            }

            @Override
            public void onDataChanged(List<AlertListResponseBM> response) {
                setLastUpdatedTimeToCurrent();
                bindAlertHistoryListData(response);
            }
        });
        startAlertHistoryTask();
    }

    /**
     * Code type 1 maps to ISIN and any other value to ID_NOTATION. On success the callback copies
     * the isin, idNotation and security type from the response, keeps the row's numeric code type
     * and navigates. A failure is only logged.
     */
    private void sendRequest(int securityCodeType, String isin, String securityItemName) {
        ServiceParams.SecurityCodeType codeType;
        if (securityCodeType == SECURITY_CODE_TYPE_ISIN) {
            codeType = ServiceParams.SecurityCodeType.ISIN;
        } else {
            codeType = ServiceParams.SecurityCodeType.ID_NOTATION;
        }
        AlertServiceProvider alertServiceProvider = ServiceFactory.getInstance().getAlertServiceProvider();
        SecurityInfoRequestBm request = new SecurityInfoRequestBm(isin, codeType);
        request.setMarketCode(securityItemName);
        securityDetailsTask = alertServiceProvider.getAlertHeaderDetails(request, new RequestCallback<AlertHeaderResponseBM>() {

            @Override
            public void onError(MarketDataServiceException exception) {
                LogProvider.logger.e(TAG, "security info service failed");
            }

            @Override
            public void onDataChanged(AlertHeaderResponseBM data) {
                CCSecurity securityParam = new CCSecurity();
                securityParam.setIsin(data.getIsin());
                securityParam.setIdNotation(data.getIdNotation());
                securityParam.setSecurityType(data.getSecurityType());
                securityParam.setSecurityCodeType(securityCodeType);
                navigateToSnapShot(securityParam);
            }
        });
        startSecurityDetailsTask();
    }

    private void setLastUpdatedTimeToCurrent() {
        // Stamps the device's current time in the default time zone; only a successful history
        // response calls this.
        Date currentDate = new Date(System.currentTimeMillis());
        TimeZone timeZone = TimeZone.getDefault();
        String time = DefaultTimeFormatterWithHourMinute.INSTANCE.format(currentDate, timeZone);
        lastUpdatedTime.setText(SPACE + time);
    }

    /**
     * The progress bar and the list are shown as opposites: GONE for progress makes the list
     * VISIBLE, and any other value, INVISIBLE included, hides the list. The empty view is not
     * changed here.
     */
    private void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
        boolean isProgressOrEmptyViewVisible = visibility == View.GONE;
        int view = isProgressOrEmptyViewVisible ? View.VISIBLE : View.GONE;
        rvAlertHistory.setVisibility(view);
    }

    private void showNoDataMessage() {
        // Hiding progress makes the list visible, and the empty text is then shown as well.
        setProgressVisibility(View.GONE);
        tvEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The null check lets start and stop run before any task has been built.
     */
    private void startAlertHistoryTask() {
        if (alertHistoryTask != null) {
            alertHistoryTask.start();
        }
    }

    private void startSecurityDetailsTask() {
        if (securityDetailsTask != null) {
            securityDetailsTask.start();
        }
    }

    private void stopAlertHistoryTask() {
        if (alertHistoryTask != null) {
            alertHistoryTask.stop();
        }
    }

    private void stopSecurityDetailsTask() {
        if (securityDetailsTask != null) {
            securityDetailsTask.stop();
        }
    }

    /**
     * Replaces the contents rather than appending, so a refresh never duplicates rows;
     * notifyDataSetChanged redraws every row.
     */
    private void updateAlertHistoryList(ArrayList<AlertHistoryVM> alertHistoryItems) {
        dataSet.clear();
        dataSet.addAll(alertHistoryItems);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    @Override
    public void onEvent(CCIEvent event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.cci_alert_history_list_view, container, false);
        // The header is inflated against the container but not attached to it; initializeView then
        // hands it to the refresh layout.
        mRefreshView = (LinearLayout) inflater.inflate(R.layout.cci_alert_pull_refresh_header, container, false);
        initializeView();
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh indicator is cleared right away rather than when the response
                // arrives, and the timestamp is set only on success.
                sendAlertHistoryRequest(false);
                pullRefreshLayout.setRefreshing(false);
            }
        });
        // The adapter is set up before the first request, because the response callback writes
        // into dataSet and notifies the adapter.
        initAdapter();
        sendAlertHistoryRequest(true);
        return mainView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both the history load and any security lookup started by a row click.
        stopAlertHistoryTask();
        stopSecurityDetailsTask();
    }
}
