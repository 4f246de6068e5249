/*
 * Binds and releases the two FAQ item views of a FAQFragment. The constructor fills the fragment's
 * fields from the inflated layout, and unbind nulls them again.
 */
package com.talnora.fpl.bnpp.paylib.presentation.faq.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.home.custom.EnrolledItemView;

/**
 * Butterknife view holder
 */
public class FAQFragment_ViewBinding implements Unbinder {

  public FAQFragment target;

  public FAQFragment_ViewBinding(FAQFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the quoted field name appears in that error.
    target.faqP2P = Utils.findRequiredViewAsType(source, R.id.faq_p2p, "field 'faqP2P'", EnrolledItemView.class);
    target.faqPaylib = Utils.findRequiredViewAsType(source, R.id.faq_paylib, "field 'faqPaylib'", EnrolledItemView.class);
  }

  @Override
  public void unbind() {
    FAQFragment target = this.target;
    // A second unbind fails fast because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqP2P = null;
    target.faqPaylib = null;
  }
}
