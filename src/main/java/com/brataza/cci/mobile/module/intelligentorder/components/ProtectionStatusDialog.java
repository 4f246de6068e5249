/*
 * A title-less dialog that shows one block of text with a close icon. Both constructors run
 * initView, which inflates the layout, finds the icon and text views, wires the icon to dismiss,
 * and allows dismissing by touching outside. Callers set the text afterwards through either
 * setContentText overload.
 */
package com.brataza.cci.mobile.module.intelligentorder.components;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

/**
 * Dialog to display the Status of protection details.
 *
 */

public class ProtectionStatusDialog extends Dialog {
    public ImageView ivClose;
    public CCITextView tvContent;

    public ProtectionStatusDialog(Context context) {
        // The one-argument constructor always uses the protection-status dialog style.
        super(context, R.style.cci_style_protection_status_info_dialog);
        initView(context);
    }

    public ProtectionStatusDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        // The no-title feature must be requested before content is added, so this step comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.cci_protection_status_dialog, null);
        ivClose = (ImageView) dialogView.findViewById(R.id.cci_dialog_close_icon);
        tvContent = (CCITextView) dialogView.findViewById(R.id.cci_dialog_content);
        // The listener can be attached before setContentView because ivClose was already found in
        // the inflated view.
        setDismissClickListener();
        this.setCanceledOnTouchOutside(true);
        this.setContentView(dialogView);
    }

    private void setDismissClickListener() {
        final View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        ivClose.setOnClickListener(mOnClickListener);
    }

    public void setContentText(String content) {
        tvContent.setText(content);
    }

    /**
     * Sets content of the dialog
     *
     * @param resId
     *            for setting resource id as content.
     */
    public void setContentText(int resId) {
        tvContent.setText(resId);
    }
}
