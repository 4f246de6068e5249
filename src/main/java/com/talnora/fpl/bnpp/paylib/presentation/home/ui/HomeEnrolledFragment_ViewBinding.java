/*
 * Connects an HomeEnrolledFragment's layout views to its public fields, and clears them again on
 * request. The constructor looks up each id in the given source view with ButterKnife's Utils,
 * which throws when a required view is missing or of the wrong type. It also keeps the fragment as
 * target. unbind nulls the target and every field the constructor set, and throws
 * IllegalStateException if it is called a second time.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.home.custom.EnrolledItemView;

public class HomeEnrolledFragment_ViewBinding implements Unbinder {
  public HomeEnrolledFragment target;

  public HomeEnrolledFragment_ViewBinding(HomeEnrolledFragment target, View source) {
    this.target = target;

    // historyLayout and the three separators are looked up as plain Views. The other fields use
    // typed lookups, which also check the view's class.
    target.historyLayout = Utils.findRequiredView(source, R.id.home_enrolled_history, "field 'historyLayout'");
    target.activateP2P = Utils.findRequiredViewAsType(source, R.id.home_enrolled_activate_p2p, "field 'activateP2P'", EnrolledItemView.class);
    target.activateP2PSeparator = Utils.findRequiredView(source, R.id.home_enrolled_activate_p2p_separator, "field 'activateP2PSeparator'");
    target.p2PTransfer = Utils.findRequiredViewAsType(source, R.id.home_enrolled_p2p_pay, "field 'p2PTransfer'", EnrolledItemView.class);
    target.p2PTransferSeparator = Utils.findRequiredView(source, R.id.home_enrolled_p2p_pay_separator, "field 'p2PTransferSeparator'");
    target.p2PRefund = Utils.findRequiredViewAsType(source, R.id.home_enrolled_p2p_refund, "field 'p2PRefund'", EnrolledItemView.class);
    target.p2PRefundSeparator = Utils.findRequiredView(source, R.id.home_enrolled_p2p_refund_separator, "field 'p2PRefundSeparator'");
    target.paylibSettings = Utils.findRequiredViewAsType(source, R.id.home_enrolled_settings, "field 'paylibSettings'", EnrolledItemView.class);
    target.paylibFAQ = Utils.findRequiredViewAsType(source, R.id.home_enrolled_faq, "field 'paylibFAQ'", EnrolledItemView.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.home_enrolled_error, "field 'errorContainer'");
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.home_enrolled_error_text, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeEnrolledFragment target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call always fails at the check above.
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy. After this,
    // any click handler or view callback that touches them sees null.
    target.historyLayout = null;
    target.activateP2P = null;
    target.activateP2PSeparator = null;
    target.p2PTransfer = null;
    target.p2PTransferSeparator = null;
    target.p2PRefund = null;
    target.p2PRefundSeparator = null;
    target.paylibSettings = null;
    target.paylibFAQ = null;
    target.errorContainer = null;
    target.errorTextView = null;
  }
}
