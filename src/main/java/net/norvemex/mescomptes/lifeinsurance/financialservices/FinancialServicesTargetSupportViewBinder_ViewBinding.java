/*
 * Butter Knife binding for the target-support binder. The constructor finds the name and
 * percentage TextViews in the source and throws if either is missing or mistyped; unbind() clears
 * both fields and its own target.
 */
package net.norvemex.mescomptes.lifeinsurance.financialservices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class FinancialServicesTargetSupportViewBinder_ViewBinding implements Unbinder {
  public FinancialServicesTargetSupportViewBinder target;

  public FinancialServicesTargetSupportViewBinder_ViewBinding(
      FinancialServicesTargetSupportViewBinder target, View source) {
    this.target = target;

    target.targetUcNameTextView = Utils.findRequiredViewAsType(source, R.id.targetUcNameTextView, "field 'targetUcNameTextView'", TextView.class);
    target.targetUcPercentageTextView = Utils.findRequiredViewAsType(source, R.id.targetUcPercentageTextView, "field 'targetUcPercentageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialServicesTargetSupportViewBinder target = this.target;
    // Repeat unbind() calls throw rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetUcNameTextView = null;
    target.targetUcPercentageTextView = null;
  }
}
