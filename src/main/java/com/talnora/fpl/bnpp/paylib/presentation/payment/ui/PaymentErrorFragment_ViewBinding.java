/*
 * Binds four views from the PaymentErrorFragment layout into the fragment's public fields when
 * constructed with the fragment and its root view. unbind sets them back to null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnora.fpl.bnpp.paylib.R;

import butterknife.internal.Utils;

public class PaymentErrorFragment_ViewBinding implements Unbinder {
    public PaymentErrorFragment target;

    public PaymentErrorFragment_ViewBinding(PaymentErrorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, so
        // layout changes must keep these ids and classes.
        target.paylibHceErrorCode = Utils.findRequiredViewAsType(source, R.id.paylib__hce_error_code, "field 'paylibHceErrorCode'", TextView.class);
        target.paylibHceErrorMsg = Utils.findRequiredViewAsType(source, R.id.paylib__hce_error_msg, "field 'paylibHceErrorMsg'", TextView.class);
        target.paylibHceErrorImg = Utils.findRequiredViewAsType(source, R.id.paylib__hce_error_terminal_img, "field 'paylibHceErrorImg'", ImageView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__close, "field 'closeButton'", Button.class);
    }

    @Override
    public void unbind() {
        PaymentErrorFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paylibHceErrorCode = null;
        target.paylibHceErrorMsg = null;
        target.paylibHceErrorImg = null;
        target.closeButton = null;
    }
}
