/*
 * Shows a long, vertically centered toast built from a custom inflated layout, whose root
 * container is put into a success or error state before it is displayed.
 */
package com.brataza.cci.mobile.module.watchlist.ui.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;

public class CustomToast {

    public enum ToastMode {
        SUCCESS, ERROR
    }

    public static void show(ToastMode mode, Context context, String message) {
        Toast t = new Toast(context);
        // Inflate the custom layout/view
        View v = LayoutInflater.from(context).inflate(R.layout.cci_watchlist_custom_toast, null);

        // The layout must contain a CCITextView with id cci_toast_text, and its root must be a
        // StateAwareLinearLayout, or these casts throw a ClassCastException.
        CCITextView toastText = (CCITextView) v.findViewById(R.id.cci_toast_text);

        StateAwareLinearLayout toastContainer = (StateAwareLinearLayout) v;

        // Set the Text to show in TextView
        toastText.setText(message);

        // SUCCESS maps to state 1; any other mode, null included, falls through to the error state
        // 2.
        if (mode == ToastMode.SUCCESS) {
            toastContainer.changeState(1);
        } else { // ERROR
            toastContainer.changeState(2);
        }

        t.setView(v);
        t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        t.setDuration(Toast.LENGTH_LONG);
        t.show();
    }
}
