/*
 * Fills TransferConfirmationFragment.closeButton from the inflated view and clears it on unbind. A
 * second unbind throws because target is already null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class TransferConfirmationFragment_ViewBinding implements Unbinder {
    public TransferConfirmationFragment target;

    public TransferConfirmationFragment_ViewBinding(TransferConfirmationFragment target, View source) {
        this.target = target;
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__transfer_confirmation_close, "field 'closeButton'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferConfirmationFragment target = this.target;
        // Nulling target first makes this branch run once per binding. Resetting the fragment
        // field drops its reference to the button.
        if (target != null) {
            this.target = null;
            target.closeButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
