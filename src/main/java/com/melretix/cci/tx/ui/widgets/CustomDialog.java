/*
 * A DialogFragment without a title bar that sizes its window from the display dimensions. Tablets
 * get 2/5 of the width and the height divided by 1.7, while phones get the full width and 3/4 of
 * the height. Setters can change these sizes before onStart applies them to the window, and
 * dismissals are passed on to an optional listener.
 */
package com.melretix.cci.tx.ui.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;

import androidx.fragment.app.DialogFragment;

public class CustomDialog extends DialogFragment {

    public int dialogHeight, dialogWidth;
    public DialogInterface.OnDismissListener onDissmissListener;
    /**
     * Field initializers run before the constructor body, so the size rules below use these
     * values.
     */
    public int displayHeight = UiUtility.getDisplayHeight();
    public int displayWidth = UiUtility.getDisplayWidth();

    public interface onDialogBackPressedListener {
        void onDialogBackPressed();
    }

    public CustomDialog() {
        super();
        if (CCConfig.isTablet()) {
            // For example, a 1600 by 1000 display gives a width of 3200 / 5 = 640 and a height of
            // 1000 / 1.7 ≈ 588.2, cut to 588.
            dialogWidth = (int) (displayWidth * 2 /5);
            dialogHeight = (int) (displayHeight / 1.7);
        } else {
            dialogWidth = displayWidth;
            dialogHeight = (int) (displayHeight * 3 / 4);

        }
    }

    /**
     * Arguments go through setArguments so they survive recreation; sizes set later by setters do
     * not, because recreation runs the no-argument constructor again.
     */
    public static CustomDialog newInstance(Bundle bundle) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.setArguments(bundle);
        return customDialog;
    }

    /**
     * Sizes take effect only at the next onStart.
     */
    public void setWidthHeight(int width, int height) {
        this.dialogHeight = height;
        this.dialogWidth = width;
    }

    public void setHeight(int height) {
        this.dialogHeight = height;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before content is set, so it is done right after
        // the dialog is created.
        result.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return result;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.onDissmissListener != null) {
            this.onDissmissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // When dialogHeight is WRAP_CONTENT, the window keeps its current height attribute;
            // the width is passed through unchanged.
            int height = dialogHeight == WindowManager.LayoutParams.WRAP_CONTENT
                    ? window.getAttributes().height
                    : dialogHeight;
            window.setLayout(dialogWidth, height);
        }
    }

    public void setOnDissmissListener(DialogInterface.OnDismissListener onDissmissListener) {
        this.onDissmissListener = onDissmissListener;
    }
}
