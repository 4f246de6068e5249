/*
 * Drives the streaming-quote checkbox. initStreamingQuoteUI hides it when the feature is off or
 * blacklisted. It shows an introduction dialog for unregistered users, and otherwise syncs the
 * checked state and attaches a change listener. updateStreamingQuoteStatus disables the toggle and
 * shows progress while the service call runs. The callback then sets the final checked state,
 * swaps the change listener, re-enables the toggle, hides progress and shows a toast.
 */
package com.brataza.cci.mobile.module.utils.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.ErrorDialogCompositor;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.UpdateStreamingQuoteListener;
import com.melretix.service.factory.ServiceFactory;
import com.melretix.service.helper.ServiceHelper;
import com.melretix.service.model.StreamingQuoteStatus;
import com.brataza.cci.mobile.module.utils.ToastCompositor;

public class StreamingQuoteUtility {

    public static final String TAG = "StreamingQuoteUtility";

    public static void initStreamingQuoteUI(Context context, View streamingQuoteContainer, CheckBox streamingToggle, ProgressBar pb) {
        // keep the checked state from being restored automatically
        streamingToggle.setSaveEnabled(false);
        // The feature shows only when config allows it and "streamingquote" is not in the
        // blacklist. Otherwise the container and toggle are removed from layout.
        boolean isStreamingQuoteBlackListed = ServiceFactory.getBlacklistUtility().isPresentInBlacklist("streamingquote");
        if(Config.getInstance().isStreamingQuoteAvailable() && !isStreamingQuoteBlackListed) {
            boolean streamingQuoteEnabled = ServiceFactory.getMDUtility().getStreamingQuoteEnabled();
            StreamingQuoteStatus streamingQuotestatus = ServiceFactory.getMDUtility().getStreamingQuoteStatus();

            // Unregistered users get the dialog and no checked-change listener here, so the toggle
            // is wired up by the dialog's listeners.
            if(streamingQuotestatus == StreamingQuoteStatus.NOT_REGISTERED) {
                showStreamingQuoteIntroductionDialog(context, streamingToggle, pb);
            } else {
                streamingToggle.setChecked(streamingQuoteEnabled);
                streamingToggle.setOnCheckedChangeListener(new StreamingQuoteCheckedListener(streamingToggle, pb));
            }
        } else {
            streamingQuoteContainer.setVisibility(View.GONE);
            streamingToggle.setVisibility(View.GONE);
        }
    }

    /**
     * enable is the requested state. The toggle stays disabled until one of the callbacks runs,
     * which blocks a second request.
     */
    public static void updateStreamingQuoteStatus(
            final boolean enable,
            final CheckBox streamingQuoteToggle,
            final ProgressBar progressBar) {
        final Context context = streamingQuoteToggle.getContext();
        streamingQuoteToggle.setEnabled(false);
        showProgress(progressBar);
        ServiceFactory.getMDUtility().updateStreamingQuote(enable, new UpdateStreamingQuoteListener() {
            @Override
            public void onSuccess(boolean enabled) {
                // The checkbox follows the state the service reports, which can differ from the
                // requested enable.
                streamingQuoteToggle.setChecked(enabled);

                // The status is read before it is set to REGISTERED below, so the listener and
                // toast choices use the status from before this update.
                StreamingQuoteStatus streamingquotestatus = ServiceFactory.getMDUtility().getStreamingQuoteStatus();
                // A still-unregistered user gets a register listener, so the next tap goes through
                // registration rather than a plain toggle.
                if(streamingquotestatus == StreamingQuoteStatus.NOT_REGISTERED) {
                    streamingQuoteToggle.setOnCheckedChangeListener(new StreamingQuoteRegisterListener(streamingQuoteToggle, progressBar));
                }

                if(enabled) {
                    postStreamingQuoteEnabledEvent();
                }

                if (context != null) {
                    if (enabled) {
                        showToast(context, R.string.cci_streaming_quote_toast_message_enabled, ToastCompositor.ToastIconType.SUCCESS);
                    } else if(streamingquotestatus != StreamingQuoteStatus.NOT_REGISTERED) {
                        showToast(context, R.string.cci_streaming_quote_toast_message_disabled, ToastCompositor.ToastIconType.SUCCESS);
                    }
                }
                streamingQuoteToggle.setEnabled(true);

                // Every success marks the user as registered, whether streaming was enabled or
                // disabled.
                ServiceFactory.getMDUtility().setStreamingQuoteStatus(StreamingQuoteStatus.REGISTERED);

                StreamingQuoteUtility.hideProgress(progressBar);
                LogProvider.logger.d(TAG, ServiceHelper.newLogBuilder("onSuccess: streaming quote is ").append(enabled ? "enabled" : "disabled").toString());
            }

            @Override
            public void onFail() {
                // we need to avoid that this listener gets triggered by reverting the switch state
                streamingQuoteToggle.setOnCheckedChangeListener(null);
                // The checkbox goes back to the opposite of the requested state. For example, a
                // failed request to enable leaves it unchecked.
                streamingQuoteToggle.setChecked(!enable);
                // A revert listener is attached after the reset, so only the user's next tap
                // reaches it.
                streamingQuoteToggle.setOnCheckedChangeListener(new StreamingQuoteRevertListener(streamingQuoteToggle, progressBar));
                streamingQuoteToggle.setEnabled(true);
                StreamingQuoteUtility.hideProgress(progressBar);
                // Unlike onSuccess, there is no context check here; showToast tolerates a null
                // context because getToast then returns null.
                StreamingQuoteUtility.showToast(context, R.string.cci_streaming_quote_toast_message_failed, ToastCompositor.ToastIconType.ERROR);
            }
        });
    }

    public static void showToast(Context context, int messageId, ToastCompositor.ToastIconType iconType) {
        Toast toast = ToastCompositor.getToast(context, messageId, Toast.LENGTH_LONG, iconType);
        if(toast != null) {
            toast.show();
        }
    }

    public static void postStreamingQuoteEnabledEvent() {
        ServiceHelper.postEvent("event.streamingquote.enabled", (Bundle) null);
    }

    /**
     * Confirm and cancel listeners get the toggle and progress bar, so they can start the update
     * or reset the toggle.
     */
    public static void showStreamingQuoteIntroductionDialog(Context context, CheckBox toggle, ProgressBar progressBar) {
        final StreamingQuoteConfirmListener confirmListener = new StreamingQuoteConfirmListener(toggle, progressBar);
        final StreamingQuoteCancelListener cancelListener = new StreamingQuoteCancelListener(toggle, progressBar);

        Resources res = context.getResources();
        String title = "";
        String text = res.getString(R.string.cci_streaming_quote_dialog_message);
        String p = res.getString(R.string.cci_streaming_quote_dialog_confirm);
        String n = res.getString(R.string.cci_streaming_quote_dialog_cancel);

        ErrorDialogCompositor.showDialog(context, title, text, p, n, confirmListener, cancelListener);
    }

    /**
     * Both progress helpers accept a null bar and then do nothing.
     */
    public static void showProgress(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public static void hideProgress(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
