/*
 * Binds three views from the PaymentFirstTapFragment layout into the fragment's fields, and clears
 * them again on unbind.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnora.fpl.bnpp.paylib.R;

import butterknife.internal.Utils;

public class PaymentFirstTapFragment_ViewBinding implements Unbinder {
    public PaymentFirstTapFragment target;

    public PaymentFirstTapFragment_ViewBinding(PaymentFirstTapFragment target, View source) {
        this.target = target;

        target.counterBannerView = Utils.findRequiredViewAsType(source, R.id.paylib__counter, "field 'counterBannerView'", CounterBannerView.class);
        // counterSpacer is looked up as a plain View with findRequiredView, so any view class
        // works for that id, but a missing id still throws.
        target.counterSpacer = Utils.findRequiredView(source, R.id.paylib__counter_separator, "field 'counterSpacer'");
        target.confirmMsg = Utils.findRequiredViewAsType(source, R.id.paylib__migration_confirm_msg, "field 'confirmMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentFirstTapFragment target = this.target;
        // A second unbind throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.counterBannerView = null;
        target.counterSpacer = null;
        target.confirmMsg = null;
    }
}
