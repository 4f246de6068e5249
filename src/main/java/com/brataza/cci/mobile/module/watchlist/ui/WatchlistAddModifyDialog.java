/*
 * Dialog for naming a new watchlist or renaming an existing one. The mode comes from the
 * 'CCI_WATCHLIST_MODE' argument, which onCreate reads before onCreateView builds the views.
 * Validate sends an add or edit request through WatchlistCompositer, and showProgress and
 * hideProgress bracket that request by setting isRequesting, which blocks the cancel and close
 * buttons. Results go to the optional callBack, with toasts posted to the UI thread. The dialog
 * dismisses itself after any response but stays open after an error so the user can retry, and
 * each user action is reported to analytics as a tag map naming screen, element and action.
 */
package com.brataza.cci.mobile.module.watchlist.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCKeyBoardStatus;
import com.melretix.cci.tx.ui.widgets.CustomDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.request.watchlist.WatchlistBM;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.brataza.cci.mobile.module.watchlist.compositer.WatchlistCompositer;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.CustomToast;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static androidx.core.util.Preconditions.checkNotNull;

public class WatchlistAddModifyDialog extends CustomDialog {
    public static final String TAG = "WatchlistAddModifyDialog";

    public EditText editText;
    public CCIButton validateButton;
    public CCIButton cancelButton;
    public ImageView closeButton;
    /**
     * Set in onCreate; decides the title, the prefilled text, the request type and the
     * ELEMENT_NAME analytics tag.
     */
    public boolean isModification = false;
    /**
     * Only read from the arguments in modify mode; getLong returns 0 when
     * 'CCI_WATCHLIST_ID_TO_MODIFY' is absent, and that 0 is then sent as the id.
     */
    public long watchlistId = 0;

    public ProgressBar progressBar;
    public WatchlistCompositer compositer;
    public RequestCallback<WatchlistModelResponseBM> callBack;
    /**
     * True from showProgress until hideProgress; while true the cancel and close buttons do
     * nothing.
     */
    public boolean isRequesting = false;
    public Analytics analytics;

    public String watchListName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        View view = inflater.inflate(R.layout.cci_watchlist_add_new_watchlist_layout, container, false);
        CCITextView title = (CCITextView) view.findViewById(R.id.cci_watchlist_new_watchlist_header);
        Typeface typeface = title.getTypeface();
        progressBar = (ProgressBar) view.findViewById(R.id.cci_watchlist_add_new_watchlist_progress);
        validateButton = (CCIButton) view.findViewById(R.id.cci_watchlist_valider_button);
        validateButton.setTypeface(typeface);
        cancelButton = (CCIButton) view.findViewById(R.id.cci_watchlist_cancel_button);
        cancelButton.setTypeface(typeface);
        closeButton = (ImageView) view.findViewById(R.id.cci_watchlist_close_imageView);
        editText = (EditText) view.findViewById(R.id.cci_watchlist_new_watchlist_name);
        compositer = WatchlistCompositer.getInstance();
        // In modify mode the current name is both the prefilled text and the hint, and the header
        // reads the modify label, ' : ', then the name.
        if (isModification) {
            editText.setText(watchListName);
            String header = getResources().getString(R.string.cci_watchlist_modify_watchlist) + " : " + watchListName;
            editText.setHint(watchListName);
            title.setText(header);
        } else {
            editText.setHint(R.string.cci_watchlist_create_new_watchlist);
            title.setText(R.string.cci_watchlist_create_new_watchlist);
        }

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the name field reports an EditTextSelect action, with the current mode
                // as the element name.
                Map<String, String> tags = new Hashtable<>();
                tags.put("VMC_NAME","Watchlist");
                if(isModification){
                    tags.put("ELEMENT_NAME", "ModifyWatchlist");
                }else {
                    tags.put("ELEMENT_NAME", "CreateWatchlist");
                }
                tags.put("ACTION_NAME","EditTextSelect");
                analytics.trackAction("tag", tags);
            }
        });
        editText.setTypeface(typeface);
        // Must run after the views above are looked up, since the listeners it sets use editText
        // and both buttons.
        initListeners();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        checkNotNull(bundle, "Bundle arguments cannot be null");
        // A missing mode makes checkNotNull throw and stops creation, so mode, id and name must be
        // in the arguments before onCreate runs.
        String mode = bundle.getString("CCI_WATCHLIST_MODE");
        checkNotNull(mode, "String argument with key 'CCI_WATCHLIST_MODE' is null. Values should be 'M' for modify and 'A' for add. Pass Watchlist Id with key 'CCI_WATCHLIST_ID_TO_MODIFY' for modification if value is 'M'");

        // Only 'm' in either case, ignoring surrounding spaces, means modify; 'A' or any other
        // value falls back to add.
        if (mode.trim().equalsIgnoreCase("m")) {
            isModification = true;
            watchlistId = bundle.getLong("CCI_WATCHLIST_ID_TO_MODIFY");
            watchListName = bundle.getString("CCI_WATCHLIST_NAME_TO_MODIFY");
        } else {
            isModification = false;
        }


        // On tablets the width becomes 2/3.5 of displayWidth and the height displayHeight/2.85;
        // for example, 1400 by 1140 gives 800 by 400.
        if (CCConfig.isTablet()) {
            dialogWidth = UiUtility.getDisplayHeight();
            dialogHeight = UiUtility.getDisplayWidth();
            dialogWidth = (int) ((2 * displayWidth) / 3.5);
            dialogHeight = (int) ((displayHeight) / 2.85);

        } else {
            // On phones only the height is set here, to half of displayHeight; for example, 1600
            // gives 800.
            dialogHeight = UiUtility.getDisplayWidth();
            dialogHeight = (int) ((displayHeight) / 2);
        }

    }


    private void initListeners() {
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> tags = new Hashtable<>();
                tags.put("VMC_NAME","Watchlist");
                if(isModification){
                    tags.put("ELEMENT_NAME","ModifyWatchlist");
                } else {
                    tags.put("ELEMENT_NAME","CreateWatchlist");
                }
                tags.put("ACTION_NAME","ValiderButtonSelect");
                analytics.trackAction("tag", tags);

                // The request methods return early on a blank name, but the keyboard below is
                // hidden in either case.
                if (isModification) {
                    sendWatchlistModifyRequest();
                } else {
                    sendWatchlistAddRequest();
                }
                CCKeyBoardStatus.hideKeyBoard(editText);
            }
        });
        View.OnClickListener closeListener =  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a request are ignored, so the dialog is not closed while its request
                // is in flight.
                if (!isRequesting) {
                    Hashtable<String,String> tags = new Hashtable<>();
                    tags.put("VMC_NAME","Watchlist");
                    if (isModification) {
                        tags.put("ELEMENT_NAME","ModifyWatchlist");
                    } else {
                        tags.put("ELEMENT_NAME","CreateWatchlist");
                    }
                    // Cancel and close share this listener; the view id tells them apart in
                    // analytics, with any id other than cancel counted as close.
                    if(v.getId() == R.id.cci_watchlist_cancel_button){
                        tags.put("ACTION_NAME", "CancelButtonSelect");
                    } else {
                        tags.put("ACTION_NAME", "CloseButtonSelect");
                    }
                    analytics.trackAction("tag", tags);
                    CCKeyBoardStatus.hideKeyBoard(editText);
                    dismiss();
                }
            }
        };


        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // && binds tighter than ||, so this fires for an Enter key event, or for the Done
                // action even when keyEvent is null.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    CCKeyBoardStatus.hideKeyBoard(editText);
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        cancelButton.setOnClickListener(closeListener);

        closeButton.setOnClickListener(closeListener);

    }


    private void sendWatchlistAddRequest() {
        // Blank means empty after trimming, yet the name is sent untrimmed below.
        if (editText.getText().toString().trim().length() == 0) {
            Toast.makeText(getActivity(), "Watchlist name cannot be left blank", Toast.LENGTH_LONG).show();
            return;
        }
        showProgress();
        WatchlistBM bm = new WatchlistBM();
        bm.setName(editText.getText().toString());
        Resources resources = getResources();
        // The creation date uses the cci_default_date pattern in the English locale and the
        // device's default time zone, and fills the description string.
        String date = DateFormatterUtil.getDateFormatter(resources.getString(R.string.cci_default_date), Locale.ENGLISH).format(Calendar.getInstance().getTime(), TimeZone.getDefault());
        bm.setDescription(resources.getString(R.string.cci_watchlist_created_on, date));
        compositer.addNewCloudWatchlist(bm, new RequestCallback<WatchlistModelResponseBM>() {
            @Override
            public void onError(MarketDataServiceException exception) {
                LogProvider.logger.e(TAG, "sendWatchlistAddRequest onError: ", exception);
                // Toasts and view changes are posted with runOnUiThread; the dialog is not
                // dismissed on error, so hideProgress brings the buttons back for a retry.
                getActivity().runOnUiThread(() -> {
                    CustomToast.show(CustomToast.ToastMode.ERROR, getActivity(), "Sorry watchlist not created, Please try again");
                    hideProgress();
                });
                // Like the success path, this checks for a callback before notifying it.
                if (callBack != null) {
                    callBack.onError(exception);
                }
            }

            @Override
            public void onDataChanged(WatchlistModelResponseBM responseBM) {
                if (responseBM != null) {
                    // Without a callBack neither the success toast nor hideProgress runs, and the
                    // dialog is simply dismissed.
                    if (callBack != null) {
                        callBack.onDataChanged(responseBM);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.show(CustomToast.ToastMode.SUCCESS, getActivity(), getResources().getString(R.string.cci_watchlist_sync_message));
                                hideProgress();
                            }
                        });

                    }
                } else {
                    LogProvider.logger.e(TAG, "sendWatchlistAddRequest onDataChanged: no response");
                }
                // Dismissed for every response, including a null one.
                dismiss();
            }
        });
    }

    private void sendWatchlistModifyRequest() {
        if (editText.getText().toString().trim().length() == 0) {
            Toast.makeText(getActivity(), "Watchlist name cannot be left blank", Toast.LENGTH_LONG).show();
            return;
        }
        showProgress();
        WatchlistBM bm = new WatchlistBM();
        bm.setName(editText.getText().toString());
        // The edit is addressed by the watchlistId read from the arguments.
        bm.setId(watchlistId);
        compositer.editCloudWatchlist(bm, new RequestCallback<WatchlistModelResponseBM>() {
            @Override
            public void onError(MarketDataServiceException exception) {
                LogProvider.logger.e(TAG, "sendWatchlistModifyRequest onError: ", exception);
                getActivity().runOnUiThread(() -> {
                    CustomToast.show(CustomToast.ToastMode.ERROR, getActivity(), "Sorry watchlist not updated, Please try again");
                    hideProgress();
                });
                if (callBack != null) {
                    callBack.onError(exception);
                }
            }

            @Override
            public void onDataChanged(WatchlistModelResponseBM responseBM) {
                if (responseBM != null) {
                    // Unlike the add path, the callBack is notified inside the UI-thread runnable,
                    // and the toast and hideProgress run whether or not it is set.
                    getActivity().runOnUiThread(() -> {
                        if (callBack != null) {
                            callBack.onDataChanged(responseBM);
                        }
                        CustomToast.show(CustomToast.ToastMode.SUCCESS, getActivity(), getString(R.string.cci_watchlist_name_changed_success));
                        hideProgress();
                    });

                } else {
                    // A missing response is logged at debug level here, not at error level as in
                    // the add path.
                    LogProvider.logger.d(TAG, "sendWatchlistModifyRequest onDataChanged: no response");
                }
                dismiss();
            }
        });
    }

    /**
     * Read when a response arrives, not when the request is sent, and may stay null.
     */
    public void setCallBack(RequestCallback<WatchlistModelResponseBM> callBack) {
        this.callBack = callBack;
    }

    /**
     * Hiding validate and cancel and turning off cancelling keeps a second request or a close from
     * starting while one runs.
     */
    private void showProgress() {
        isRequesting = true;
        progressBar.setVisibility(View.VISIBLE);
        validateButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        setCancelable(false);
    }

    private void hideProgress() {
        isRequesting = false;
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        validateButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        setCancelable(true);
    }
}
