/*
 * ButterKnife binding for RegularPaymentsFragment, found by name when the fragment calls
 * ButterKnife.bind. The constructor looks up each required view by id and assigns it to the
 * fragment field of the matching type. If any view is missing or has another type, construction
 * fails with the quoted field description in the error. unbind clears all eleven fields and can
 * run once; the fragment calls it from onDestroyView.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class RegularPaymentsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which is how a repeated unbind is detected.
   */
  public RegularPaymentsFragment target;

  public RegularPaymentsFragment_ViewBinding(RegularPaymentsFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails at bind time rather than
    // at first use.
    target.container = Utils.findRequiredViewAsType(source, R.id.regularPaymentContainer, "field 'container'", ViewFlipper.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.regularPaymentError, "field 'errorLayout'", FrameLayout.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentAccountNumberTextView, "field 'accountNumberTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentStatusTextView, "field 'statusTextView'", TextView.class);
    target.rawAmountTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentRawAmountTextView, "field 'rawAmountTextView'", TextView.class);
    target.chargesRateTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentChargesRateTextView, "field 'chargesRateTextView'", TextView.class);
    target.netAmountTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentNetAmountTextView, "field 'netAmountTextView'", TextView.class);
    target.periodicityTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentPeriodicityTextView, "field 'periodicityTextView'", TextView.class);
    target.nextPaymentTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentNextPaymentTextView, "field 'nextPaymentTextView'", TextView.class);
    target.supportsContainer = Utils.findRequiredViewAsType(source, R.id.regularPaymentSupportsContainer, "field 'supportsContainer'", LinearLayout.class);
    target.statusMessageTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentsStatusMessageTextView, "field 'statusMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegularPaymentsFragment target = this.target;
    // A second call throws IllegalStateException instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment method that touches these views before the next bind would
    // dereference null.
    target.container = null;
    target.errorLayout = null;
    target.accountNumberTextView = null;
    target.statusTextView = null;
    target.rawAmountTextView = null;
    target.chargesRateTextView = null;
    target.netAmountTextView = null;
    target.periodicityTextView = null;
    target.nextPaymentTextView = null;
    target.supportsContainer = null;
    target.statusMessageTextView = null;
  }
}
