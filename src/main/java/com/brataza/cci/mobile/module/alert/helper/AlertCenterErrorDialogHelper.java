/*
 * Static helpers that give the alert centre its feedback: toasts built through ToastCompositor for
 * a cancelled or failed cancellation, and dialogs built through ErrorDialogCompositor for the
 * alert limit and a generic service failure. No state is kept, and each method reads its text from
 * the context's resources and shows the result at once.
 */
package com.brataza.cci.mobile.module.alert.helper;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.melretix.cci.mobile.module.core.utilities.ErrorDialogCompositor;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.utils.ToastCompositor;

public class AlertCenterErrorDialogHelper {

	/**
	 * Passes everything unchanged to ToastCompositor.getToast; despite their names, the parameters
	 * are simply the message resource id, the duration and the icon type.
	 */
	public static Toast getToast(Context context, int cci_alert_all_alerts_error, int toastLengthLong, ToastCompositor.ToastIconType failure) {
		return ToastCompositor.getToast(context, cci_alert_all_alerts_error, toastLengthLong, failure);
	}

	public static void showAlertCancelFailedToast(Context context) {
		Toast toast = getToast(context, R.string.cci_alert_cancel_failed, Toast.LENGTH_LONG, ToastCompositor.ToastIconType.ERROR);
		// The null check means show is only called on a toast that was actually built.
		if (toast != null) {
			toast.show();
		}
	}
	public static void showAlertCancelledToast(Context context) {
		Toast toast = getToast(context, R.string.cci_alert_cancelled, Toast.LENGTH_LONG, ToastCompositor.ToastIconType.SUCCESS);
		if (toast != null) {
			toast.show();
		}
	}
	public static void showMaxAlertExceedsErrorDialog(Context context, String maxNumberOfAlerts) {
		Resources res = context.getResources();
		String message = res.getString(R.string.cci_snapshot_header_alert_delete_existing_error);
		// The limit text is put into the title format string, while the message is fixed text.
		String title = res.getString(R.string.cci_snapshot_header_alert_create_more_error, maxNumberOfAlerts);
		String btnText = res.getString(R.string.cci_snapshot_header_alert_message_close);
		ErrorDialogCompositor.showDialog(context, title, message, btnText);
	}

	public static void showServiceFailedDialog(Context context) {
		// Title and message are literal English strings rather than resources, and the trailing
		// nulls pass no second button text and no listeners.
		ErrorDialogCompositor.showDialog(context, "Error", "Service failed", context.getResources().getString(R.string.cci_alert_ok),
				null, null, null);
	}

}
