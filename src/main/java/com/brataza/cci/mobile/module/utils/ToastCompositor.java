/*
 * Builds a vertically centred toast from an inflated state-switcher layout that shows a message
 * string resource. The icon type chooses whether the layout is put in its success or error state.
 * It returns the toast without showing it.
 */
package com.brataza.cci.mobile.module.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.mobile.module.md.R;

public class ToastCompositor {

    public static enum ToastIconType {
        SUCCESS, ERROR, NONE;
    }

    /**
     * Returns null when context is null, so callers must check before calling show. msgId is a
     * string resource id, and duration is passed straight to Toast.
     */
    public static Toast getToast(Context context, int msgId, int duration, ToastIconType toastIconType) {
        if (context == null) {
            return null;
        }
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        final CCIStateSwitcherLayout toastLayout = (CCIStateSwitcherLayout) LayoutInflater.from(context).inflate(
                R.layout.cci_alert_create_success_view, null);
        
        ((CCITextView) toastLayout.findViewById(R.id.cci_toast_message)).setText(msgId);
        toast.setView(toastLayout);
        // NONE sets neither state, so the layout keeps whatever state it inflates with.
        if (toastIconType == ToastIconType.SUCCESS) {
            toastLayout.setActionSuccess(true);
        } else if (toastIconType == ToastIconType.ERROR) {
            toastLayout.setActionError(true);
        }

        return toast;
    }
}
