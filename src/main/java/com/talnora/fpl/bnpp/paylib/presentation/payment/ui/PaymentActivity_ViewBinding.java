/*
 * Binds PaymentActivity's toolbar, logo and title fields to views found by id under the given
 * root, and clears them on unbind. Each lookup is required, so a missing view, or one of another
 * type, makes the constructor throw with the field name in the message.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  public PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.paylib__host_toolbar, "field 'toolbar'", Toolbar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.paylib__host_logo_wave, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.paylib__host_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Unbinding works once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.logo = null;
    target.title = null;
  }
}
