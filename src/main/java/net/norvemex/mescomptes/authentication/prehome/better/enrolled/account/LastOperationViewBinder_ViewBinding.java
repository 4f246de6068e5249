/*
 * Points LastOperationViewBinder's three text view fields at the views of one row, and clears them
 * again. The constructor looks up each id in the source view, and findRequiredViewAsType fails
 * when a view is missing or has the wrong type. unbind nulls the fields and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LastOperationViewBinder_ViewBinding implements Unbinder {
  public LastOperationViewBinder target;

  public LastOperationViewBinder_ViewBinding(LastOperationViewBinder target, View source) {
    this.target = target;

    target.operationDateTextView = Utils.findRequiredViewAsType(source, R.id.operationDateTextView, "field 'operationDateTextView'", TextView.class);
    target.operationLabelTextView = Utils.findRequiredViewAsType(source, R.id.operationLabelTextView, "field 'operationLabelTextView'", TextView.class);
    target.operationAmountTextView = Utils.findRequiredViewAsType(source, R.id.operationAmountTextView, "field 'operationAmountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LastOperationViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above fires on any later call.
    this.target = null;

    target.operationDateTextView = null;
    target.operationLabelTextView = null;
    target.operationAmountTextView = null;
  }
}
