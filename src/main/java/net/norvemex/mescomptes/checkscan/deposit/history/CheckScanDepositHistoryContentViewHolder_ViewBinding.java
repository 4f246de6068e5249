/*
 * Binds and clears the five view fields of a CheckScanDepositHistoryContentViewHolder. The
 * constructor looks up each id under the given source view and stores the result on the target.
 * unbind then nulls those same fields and drops the target, so a binding can be released only
 * once.
 */
package net.norvemex.mescomptes.checkscan.deposit.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckScanDepositHistoryContentViewHolder_ViewBinding implements Unbinder {
  public CheckScanDepositHistoryContentViewHolder target;

  public CheckScanDepositHistoryContentViewHolder_ViewBinding(
      CheckScanDepositHistoryContentViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws when the id is absent from source, and
    // the AsType variants also cast the view to the named widget class.
    target.checkScanHistoryDateTextView = Utils.findRequiredViewAsType(source, R.id.checkScanHistoryDateTextView, "field 'checkScanHistoryDateTextView'", TextView.class);
    target.checkScanHistoryStatusTextView = Utils.findRequiredViewAsType(source, R.id.checkScanHistoryStatusTextView, "field 'checkScanHistoryStatusTextView'", TextView.class);
    target.checkScanHistoryAmountTextView = Utils.findRequiredViewAsType(source, R.id.checkScanHistoryAmountTextView, "field 'checkScanHistoryAmountTextView'", TextView.class);
    target.statusIndicatorView = Utils.findRequiredView(source, R.id.statusIndicatorView, "field 'statusIndicatorView'");
    target.checkContentContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.checkContentContainerLinearLayout, "field 'checkContentContainerLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckScanDepositHistoryContentViewHolder target = this.target;
    // A second unbind throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkScanHistoryDateTextView = null;
    target.checkScanHistoryStatusTextView = null;
    target.checkScanHistoryAmountTextView = null;
    target.statusIndicatorView = null;
    target.checkContentContainerLinearLayout = null;
  }
}
