/*
 * Binds and clears the close button of CancelTransferConfirmationFragment. The constructor finds
 * the required button in the inflated view and stores it in the fragment, and unbind nulls it
 * again; a second unbind throws.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CancelTransferConfirmationFragment_ViewBinding implements Unbinder {
    public CancelTransferConfirmationFragment target;

    public CancelTransferConfirmationFragment_ViewBinding(CancelTransferConfirmationFragment target, View source) {
        this.target = target;

        target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__cancel_transfer_end, "field 'closeButton'", Button.class);
    }

    @Override
    public void unbind() {
        CancelTransferConfirmationFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;
    }
}
