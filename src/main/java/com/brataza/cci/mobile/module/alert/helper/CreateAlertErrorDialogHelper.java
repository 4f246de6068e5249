/*
 * Static helpers that show the toast and the dialogs for creating, modifying and deleting alerts.
 * Each dialog method reads its strings from the context's resources, fills in any count or
 * threshold with String.format, and passes title, message, two button texts and two listeners to
 * ErrorDialogCompositor.showDialog. Which listener goes with which button is set by the argument
 * order at each call, and this does not always follow the parameter order. Toasts go through
 * getToast and showToast, which skip a null toast.
 */
package com.brataza.cci.mobile.module.alert.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import com.melretix.cci.mobile.module.core.utilities.ErrorDialogCompositor;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.utils.ToastCompositor;

public class CreateAlertErrorDialogHelper {

    public static Toast getToast(Context context, int messageResId, int duration, ToastCompositor.ToastIconType iconType){
        return ToastCompositor.getToast(context, messageResId, duration, iconType);
    }
    /**
     * Shows a toast when an alert is successfully set.
     *
     * @param context
     */
    public static void showAlertCreatedToast(Context context) {
        // Goes through showToast so that a null toast is skipped.
        showToast(context, R.string.cci_alert_created, Toast.LENGTH_LONG, ToastCompositor.ToastIconType.SUCCESS);
    }

    public static void showCreateAlertFailedErrorDialog(Context context, DialogInterface.OnClickListener listener,
                                                        DialogInterface.OnClickListener dontTryAgainListener) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_alert_create_failed);
        String notNow = resources.getString(R.string.cci_alert_ok);
        String confirm = resources.getString(R.string.cci_alert_try_again);

        // The try-again text is the first button, paired with listener; the OK text is the second,
        // paired with dontTryAgainListener.
        ErrorDialogCompositor.showDialog(context, null, errorMessage, confirm, notNow, listener, dontTryAgainListener);

    }

    public static void showThresholdNotEnteredErrorDialog(Context context, DialogInterface.OnClickListener listener) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_alert_empty_threshold_error);
        String ok = resources.getString(R.string.cci_alert_ok);
        // A single-button dialog: there is no second text and no second listener.
        ErrorDialogCompositor.showDialog(context, null, errorMessage, ok, null, listener, null);
    }

    public static void showMaxAlertWarningDialog(Context context, String alertCount, DialogInterface.OnClickListener listener) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_alert_max_reached_error_message);
        String maxAlertTitle = resources.getString(R.string.cci_alert_max_reached_error_title);
        // The message always gets alertCount through String.format, so the resource must hold a
        // matching format specifier.
        String message = String.format(errorMessage, alertCount);
        // The title is formatted only when it contains '%'; with alertCount "20", a title holding
        // "%s" shows the count, and a plain title is used as it is.
        String title = maxAlertTitle.contains("%") ? String.format(maxAlertTitle, alertCount) : maxAlertTitle;
        String okay = resources.getString(R.string.cci_alert_ok);
        ErrorDialogCompositor.showDialog(context, title, message, okay, null, listener, null);
    }

    public static void showSessionNotAvailableErrorDialog(Context context, DialogInterface.OnClickListener listener) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_alert_session_not_available_error);
        String ok = resources.getString(R.string.cci_alert_ok);
        ErrorDialogCompositor.showDialog(context, null, errorMessage, ok, null, listener, null);
    }

    public static void showModifyAlertRetryDialog(Context context, DialogInterface.OnClickListener listener,
                                                  DialogInterface.OnClickListener listener1) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_alert_message_failed_to_modify_alert);
        String notNow = resources.getString(R.string.cci_alert_ok);
        String confirm = resources.getString(R.string.cci_alert_try_again);

        // The listeners are swapped compared with the parameter order: listener1 goes with the
        // try-again button and listener with OK.
        ErrorDialogCompositor.showDialog(context, null, errorMessage, confirm, notNow, listener1, listener);

    }

    /**
     * This dialog shows the confirmation  to delete an alert.
     *
     * @param context
     */
    public static void showDeleteAlertConfirmationDialog(Context context,
                                                         DialogInterface.OnClickListener listener,
                                                         DialogInterface.OnClickListener listener2) {
        Resources resources = context.getResources();
        String message = resources.getString(R.string.cci_alert_message_delete_an_alert);
        String title = resources.getString(R.string.cci_alert_title_delete_an_alert);
        String cancel = resources.getString(R.string.cci_alert_delete_action_cancel);
        String yes = resources.getString(R.string.cci_alert_delete_action_delete);
        // listener2 is tied to the delete button and listener to cancel, the reverse of their
        // parameter order.
        ErrorDialogCompositor.showDialog(context, title, message, yes, cancel, listener2, listener);
    }

    public static void showDuplicateAlertErrorDialog(Context context, DialogInterface.OnClickListener listener,
                                                     DialogInterface.OnClickListener listener2) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_alert_already_exists_error);
        String ok = resources.getString(R.string.cci_alert_ok);
        String seeAlert = resources.getString(R.string.cci_alert_see_alert_text);

        // The see-alert text is the first button, tied to listener; OK is the second, tied to
        // listener2.
        ErrorDialogCompositor.showDialog(context, null, errorMessage, seeAlert, ok, listener, listener2);
    }

    /**
     * The shared show path: a null toast from getToast is ignored instead of shown.
     */
    public static void showToast(Context context, int messageResId, int duration, ToastCompositor.ToastIconType toastIconType) {
        Toast toast = getToast(context, messageResId, duration, toastIconType);
        if (toast != null) {
            toast.show();
        }
    }

    public static void showThresholdLowerWarningDialog(Context context, String threshold, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_alert_lower_threshold_warning_message);
        String maxAlertTitle = resources.getString(R.string.cci_alert_lower_threshold_warning_title);
        String message = String.format(errorMessage, threshold);
        // Only the message takes the threshold; the title is used without formatting.
        String title = maxAlertTitle;
        String okay = resources.getString(R.string.cci_alert_confirm);
        String cancel = resources.getString(R.string.cci_alert_cancel);
        // Confirm is paired with listener and cancel with listener2.
        ErrorDialogCompositor.showDialog(context, title, message, okay, cancel, listener, listener2);

    }

    /**
     * Works like the lower-threshold dialog, but uses the higher-threshold message and title.
     */
    public static void showThresholdExceedWarningDialog(Context context, String threshold, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_alert_higher_threshold_warning_message);
        String maxAlertTitle = resources.getString(R.string.cci_alert_higher_threshold_warning_title);
        String message = String.format(errorMessage, threshold);
        String title = maxAlertTitle;
        String okay = resources.getString(R.string.cci_alert_confirm);
        String cancel = resources.getString(R.string.cci_alert_cancel);
        ErrorDialogCompositor.showDialog(context, title, message, okay, cancel, listener, listener2);

    }

    public static void showUnmodifiedAlertWarningDialog(Context context, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1) {
        Resources resources = context.getResources();
        String errorMessage = resources.getString(R.string.cci_unmodified_alert_warning_message);
        // Even with no arguments, String.format still processes specifiers, so "%%" in the
        // resource becomes "%".
        String message = String.format(errorMessage);
        String confirm = resources.getString(R.string.cci_alert_confirm);
        String cancel = resources.getString(R.string.cci_alert_cancel);
        ErrorDialogCompositor.showDialog(context, null, message, confirm, cancel, listener, listener1);
    }
}
