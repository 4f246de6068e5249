/*
 * Binds CounterBannerView's counter text view from a source view by ID and clears that field on
 * unbind.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CounterBannerView_ViewBinding implements Unbinder {
  public CounterBannerView target;

  /**
   * The lookup is required: binding fails if the layout has no counter_txt view of type TextView.
   */
  public CounterBannerView_ViewBinding(CounterBannerView target, View source) {
    this.target = target;

    target.counterText = Utils.findRequiredViewAsType(source, R.id.counter_txt, "field 'counterText'", TextView.class);
  }

  @Override
  public void unbind() {
    CounterBannerView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counterText = null;
  }
}
