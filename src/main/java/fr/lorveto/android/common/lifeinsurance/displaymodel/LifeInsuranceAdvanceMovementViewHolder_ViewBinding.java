/*
 * Wires and unwires the view references of a LifeInsuranceAdvanceMovementViewHolder. The
 * constructor looks up each of the six TextViews in the source view by resource id and assigns it
 * to the matching public field. unbind clears those fields and drops the target, so the holder no
 * longer keeps the views.
 */
package fr.lorveto.android.common.lifeinsurance.displaymodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class LifeInsuranceAdvanceMovementViewHolder_ViewBinding implements Unbinder {
  public LifeInsuranceAdvanceMovementViewHolder target;

  public LifeInsuranceAdvanceMovementViewHolder_ViewBinding(LifeInsuranceAdvanceMovementViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is not in the layout or the view is not a
    // TextView; the quoted field name appears in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, ResourceIds.advanceMovementTitle, "field 'titleTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, ResourceIds.advanceMovementAmount, "field 'amountTextView'", TextView.class);
    target.interestsTextView = Utils.findRequiredViewAsType(source, ResourceIds.advanceMovementInterests, "field 'interestsTextView'", TextView.class);
    target.capitalTextView = Utils.findRequiredViewAsType(source, ResourceIds.advanceMovementCapital, "field 'capitalTextView'", TextView.class);
    target.effectiveDateTextView = Utils.findRequiredViewAsType(source, ResourceIds.advanceMovementEffectiveDate, "field 'effectiveDateTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, ResourceIds.advanceMovementDate, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeInsuranceAdvanceMovementViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.amountTextView = null;
    target.interestsTextView = null;
    target.capitalTextView = null;
    target.effectiveDateTextView = null;
    target.dateTextView = null;
  }
}
