/*
 * Looks up each required view in the row by id and assigns it to the binder's fields; unbind later
 * clears those fields. ButterKnife finds this class by name when RegularPaymentSupportViewBinder
 * is bound. A missing view, or one of the wrong type, fails at construction with the quoted field
 * description in the error.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class RegularPaymentSupportViewBinder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public RegularPaymentSupportViewBinder target;

  public RegularPaymentSupportViewBinder_ViewBinding(RegularPaymentSupportViewBinder target,
      View source) {
    this.target = target;

    // The container is kept as a plain View, since only its background colour is changed.
    target.container = Utils.findRequiredView(source, R.id.regularPaymentSupportContainer, "field 'container'");
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentSupportLabelTextView, "field 'labelTextView'", TextView.class);
    target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentSupportPercentageTextView, "field 'percentageTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.regularPaymentSupportAmountTextView, "field 'amountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegularPaymentSupportViewBinder target = this.target;
    // Unbinding twice throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.labelTextView = null;
    target.percentageTextView = null;
    target.amountTextView = null;
  }
}
