/*
 * Shows an error message in a dialog fragment. The text comes from the "CCI_ERROR_MESSAGE"
 * argument, and the layout is chosen by the selected OE. The OK button dismisses the dialog and
 * then calls the optional listener set through setOnOkListener. onStart sizes the window, and
 * onPause removes the fragment so it is not restored later.
 */
package com.melretix.cci.tx.ui.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

/**
 * This class creates a dialog to display the cci error message with a ok button .
 */
public class CCIErrorDialog extends CustomDialog {

    public static final String TAG = "CCIErrorDialog";
    public LinearLayout ok_button;
    public CCITextView message;
    public View view;
    public View.OnClickListener onClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the last two assignments in each branch take effect; the values from UiUtility
        // are overwritten right away.
        if (CCConfig.isTablet()) {
            dialogWidth = UiUtility.getDisplayHeight();
            dialogHeight = UiUtility.getDisplayWidth();
            // The width is computed in integer arithmetic before the double division. For example,
            // a displayWidth of 1200 gives 2400 / 3.5 = 685.7, which truncates to 685.
            dialogWidth = (int) (displayWidth * 2 / 3.5);
            dialogHeight = (int) (displayHeight / 2.85);
        } else {
            dialogHeight = UiUtility.getDisplayWidth();
            dialogHeight = (int) (displayHeight / 2.0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            view = inflater.inflate(R.layout.cci_error_dialog_bddf, container, false);
        } else {
            view = inflater.inflate(R.layout.cci_error_dialog_bnl, container, false);
        }
        // Only the OK button closes the dialog by touch.
        getDialog().setCanceledOnTouchOutside(false);
        message = (CCITextView) view.findViewById(R.id.cci_error_dialog_message);
        if (getArguments() != null && getArguments().getString("CCI_ERROR_MESSAGE") != null) {
            message.setText(getArguments().getString("CCI_ERROR_MESSAGE"));
        }
        ok_button = (LinearLayout) view.findViewById(R.id.cci_error_dialog_ok);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens first, so the listener always runs after the dialog is already
                // dismissed.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is logged and swallowed, so the caller gets no sign that the
        // dialog did not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Logger.e(TAG, "Error in CCIErrorDialog", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Whatever fragment is registered under this dialog's tag is removed on pause. The dialog
        // therefore does not reappear when the activity resumes.
        Fragment contractPDFFragment = getActivity().getSupportFragmentManager().findFragmentByTag(getTag());
        if (contractPDFFragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(contractPDFFragment);
            ft.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // A transparent decor background lets the inflated layout's own background define the
            // visible shape.
            getDialog().getWindow().getDecorView().setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // This local shadows the inherited width set in onCreate, so the window width comes
            // only from here. For example, a tablet displayWidth of 1200 gives 2400 / 4.2, which
            // truncates to 571.
            int dialogWidth;
            if (CCConfig.isTablet()) {
                dialogWidth = (int) (displayWidth * 2 / 4.2);
            } else {
                dialogWidth = UiUtility.getDisplayWidth();
            }
            WindowManager.LayoutParams layoutParams1 = getDialog().getWindow().getAttributes();
            layoutParams1.width = dialogWidth;
            // Height follows the content, whichever OE-specific layout was inflated.
            layoutParams1.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams1);

        }
    }

    /**
     * Sets the listener that is called after the OK button dismissed the dialog.
     *
     * @param onClickListener
     */
    public void setOnOkListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
