/*
 * Shows a confirmation dialog for deleting one watchlist, sends the delete request through the
 * shared compositer, and reports the outcome. onCreate reads the mode, id and name from the
 * arguments, and onCreateView builds the widgets and wires the listeners. A validate tap records
 * analytics and then sends the request. showProgress and hideProgress toggle isRequesting, which
 * stops cancel and close from dismissing while a request is in flight. Results arrive in the
 * compositer callback, are moved onto the UI thread, and are passed on to the optional outside
 * callback.
 */
package com.brataza.cci.mobile.module.watchlist.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.util.Preconditions;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CustomDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.model.business.request.watchlist.WatchlistBM;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.brataza.cci.mobile.module.watchlist.compositer.WatchlistCompositer;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.CustomToast;

import java.util.HashMap;
import java.util.Map;

public class WatchlistDeleteDialog extends CustomDialog {

    //log tag
    public static final String TAG = "WatchlistDeleteDialog";

    //widgets
    public CCIButton validateButton;
    public CCIButton cancelButton;
    public ImageView closeButton;
    public ProgressBar progressBar;

    /**
     * Filled from the arguments unless the mode is sync, and sent as the id of the delete request;
     * it stays 0 when not set.
     */
    public long watchlistId;
    public String watchListName;
    /**
     * Set by showProgress, cleared by hideProgress, and read by the cancel/close listener to block
     * dismissal mid-request.
     */
    public boolean isRequesting = false;
    /**
     * Set only when the mode argument is "S", compared case-insensitively.
     */
    public boolean isSyncWL = false;


    //members
    public WatchlistCompositer compositer;
    public RequestCallback<WatchlistModelResponseBM> callBack;
    public Analytics analytics;

    /**
     * This method is used to reset the view once the api call has finished
     */
    private void hideProgress() {
        // Undoes showProgress. The close icon is never hidden, so isRequesting is what kept it
        // from dismissing until now.
        isRequesting = false;

        progressBar.setVisibility(View.INVISIBLE);
        validateButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        setCancelable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Fails fast if the dialog was shown without arguments, since the mode, id and name are
        // all read from them.
        Preconditions.checkNotNull(arguments, "Bundle arguments cannot be null");

        // Sizes come from the inherited display dimensions. For example, on a tablet with
        // displayWidth 1400 and displayHeight 855, the width is 1400*2/3.5 = 800 and the height is
        // 855/2.85 = 300. On a phone only the height is set, to half of displayHeight, and the
        // width is not changed here.
        if (CCConfig.isTablet()) {
            dialogWidth = UiUtility.getDisplayHeight();
            dialogHeight = UiUtility.getDisplayWidth();
            dialogWidth = (int) (displayWidth * 2 / 3.5);
            dialogHeight = (int) (displayHeight / 2.85);
        } else {
            dialogHeight = UiUtility.getDisplayWidth();
            dialogHeight = (int) (displayHeight / 2.0);
        }

        // The mode key must be present, because its value is dereferenced directly. Any value
        // other than "S" means a specific watchlist is being modified.
        if (arguments.getString("CCI_WATCHLIST_MODE").equalsIgnoreCase("S")) {
            isSyncWL = true;
        } else {
            this.watchlistId = arguments.getLong("CCI_WATCHLIST_ID_TO_MODIFY");
            this.watchListName = arguments.getString("CCI_WATCHLIST_NAME_TO_MODIFY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched here so both click listeners, which are wired further down, have it before any
        // tap.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        View v = inflater.inflate(R.layout.cci_watchlist_delete_watchlist_layout, container, false);
        CCITextView cciwatchlist_delete_watchlist_header = (CCITextView) v.findViewById(R.id.cci_watchlist_delete_watchlist_header);
        // The header's typeface is reused on both buttons so they match it.
        Typeface typeface = cciwatchlist_delete_watchlist_header.getTypeface();

        progressBar = (ProgressBar) v.findViewById(R.id.cci_watchlist_delete_watchlist_progress);
        validateButton = (CCIButton) v.findViewById(R.id.cci_watchlist_valider_button);
        validateButton.setTypeface(typeface);
        cancelButton = (CCIButton) v.findViewById(R.id.cci_watchlist_cancel_button);
        cancelButton.setTypeface(typeface);
        closeButton = (ImageView) v.findViewById(R.id.cci_watchlist_close_imageView);
        CCITextView mMessage = (CCITextView) v.findViewById(R.id.cci_watchlist_delete_message);
        compositer = WatchlistCompositer.getInstance();

        // Appends the name to the layout's own message text, giving "<layout text> : <name> ?".
        mMessage.setText(mMessage.getText().toString() + " : "
                + watchListName + " ?");
        cciwatchlist_delete_watchlist_header.setText(getResources().getString(R.string.cci_watchlist_delete) + " : " + watchListName);
        initListeners();
        return v;
    }

    private void initListeners() {

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map eventData = new HashMap();
                eventData.put("VMC_NAME", "Watchlist");
                eventData.put("ELEMENT_NAME", "DeleteWatchlist");
                eventData.put("ACTION_NAME", "ValiderButtonSelect");
                analytics.trackAction("tag",
                        eventData);

                // Analytics is recorded before the request, so it counts every tap even if the
                // request fails.
                sendRequestForCloudWatchlistDelete();
            }
        });

        // One listener serves cancel and close. Any view other than the cancel button is tracked
        // as a close tap.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map eventData = new HashMap();
                eventData.put("VMC_NAME", "Watchlist");
                eventData.put("ELEMENT_NAME", "DeleteWatchlist");

                if (view.getId() == R.id.cci_watchlist_cancel_button) {
                    eventData.put("ACTION_NAME", "CancelButtonSelect");

                } else {
                    eventData.put("ACTION_NAME", "CloseButtonSelect");
                }
                analytics.trackAction("tag",
                        eventData);

                // Along with setCancelable(false) in showProgress, this keeps the dialog open
                // until the request completes.
                if (!isRequesting) {
                    dismiss();
                }
            }
        };
        cancelButton.setOnClickListener(listener);
        closeButton.setOnClickListener(listener);
    }

    /**
     * This method sends the request for cloud deletion of selected watchlist
     */
    private void sendRequestForCloudWatchlistDelete() {
        // Hides the validate button before the request goes out, so a second tap cannot send a
        // duplicate delete.
        showProgress();
        WatchlistBM watListBM = new WatchlistBM();
        watListBM.setId(watchlistId);
        compositer.deleteWebWatchlist(watListBM, new RequestCallback<WatchlistModelResponseBM>() {
            @Override
            public void onError(MarketDataServiceException e) {
                // May run off the UI thread. The toast and reset happen only while the dialog is
                // still attached, but the outside callback is notified either way, and on the
                // calling thread.
                LogProvider.logger.e(TAG, "sendRequestForCloudWatchlistDelete onError:", e);
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        CustomToast.show(CustomToast.ToastMode.ERROR, activity, "'" + String.valueOf(watchListName).toUpperCase() + "' deleted failed.");
                        hideProgress();
                    });
                }
                if (callBack != null) {
                    callBack.onError(e);
                }
            }

            @Override
            public void onDataChanged(final WatchlistModelResponseBM response) {
                // If the dialog is already detached, the outside callback is not notified of the
                // success either.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // A null response is still treated as success: the toast shows and the dialog
                    // closes, but the outside callback is not called.
                    if (response != null) {
                        if (callBack != null) {
                            callBack.onDataChanged(response);
                        }
                    } else {
                        LogProvider.logger.d(TAG, "sendRequestForCloudWatchlistDelete onDataChanged: response is null");
                    }
                    CustomToast.show(CustomToast.ToastMode.SUCCESS, activity, activity.getString(R.string.cci_watchlist_deleted_success));
                    hideProgress();
                    dismiss();
                });


            }
        });
    }

    /**
     * Optional; while it is null, results are not forwarded anywhere.
     */
    public void setCallBack(RequestCallback<WatchlistModelResponseBM> callBack) {
        this.callBack = callBack;
    }

    /**
     * This method is used to show the progress when api call in progress
     */
    private void showProgress() {
        // Also turns off back-press and outside-touch cancellation until hideProgress restores it.
        isRequesting = true;

        progressBar.setVisibility(View.VISIBLE);
        validateButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        setCancelable(false);
    }
}
