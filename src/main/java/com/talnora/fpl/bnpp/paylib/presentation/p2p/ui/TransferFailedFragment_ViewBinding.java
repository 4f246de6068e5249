/*
 * Provides the same bind-and-clear pair as the other view bindings, for TransferFailedFragment's
 * single closeButton.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class TransferFailedFragment_ViewBinding implements Unbinder {
    public TransferFailedFragment target;

    public TransferFailedFragment_ViewBinding(TransferFailedFragment target, View source) {
        this.target = target;
        // The lookup checks that the id exists under source and that the view is a Button. The
        // string names the field in the error raised when either check fails.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_failed_close, "field 'closeButton'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferFailedFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.closeButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
