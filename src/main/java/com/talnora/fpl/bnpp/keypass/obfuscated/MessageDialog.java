/*
 * Builds a dialog with no window title that neither the back key nor an outside touch can cancel.
 * The title text goes into the dialogTitle view of the messageDialog layout, and childLayoutId is
 * inflated into its dialogContent frame.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.StringResourceIdGroup;

/**
 * Reusable dialog with a title and a custom content layout.
 */
public final class MessageDialog extends Dialog {

    /**
     * Initialize the dialog. Cancel on touch outside is off.
     */
    public MessageDialog(final Context context, final String title, final int childLayoutId) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.messageDialog);

        TextView tvTitle = (TextView) findViewById(R.id.dialogTitle);
        tvTitle.setText(title);

        // Only the empty string hides the title. A null title does not equal "", so the view stays
        // visible with no text.
        if ("".equals(title)) {
            tvTitle.setVisibility(View.GONE);
        }

        FrameLayout fl = (FrameLayout) findViewById(R.id.dialogContent);

        // The child layout is inflated through an inflater cloned with this theme wrapper, so its
        // views take their style attributes from StringResourceIdGroup.thirdStringId on top of the
        // dialog's context.
        Context contextThemeWrapper = new ContextThemeWrapper(context, StringResourceIdGroup.thirdStringId);
        // clone the inflater using the ContextThemeWrapper
        LayoutInflater localInflater = getLayoutInflater().cloneInContext(contextThemeWrapper);

        localInflater.inflate(childLayoutId, fl);
    }
}
