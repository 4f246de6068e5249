/*
 * Fills the fragment's view fields from the inflated layout and clears them again later. The
 * constructor resolves each ID once and assigns the result to the matching public field. unbind
 * nulls the same seven fields and can succeed only once per binding.
 */
package net.norvemex.mescomptes.lifeinsurance.partialredemption;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsurancePartialRedemptionFragment_ViewBinding implements Unbinder {
    public LifeInsurancePartialRedemptionFragment target;

    public LifeInsurancePartialRedemptionFragment_ViewBinding(LifeInsurancePartialRedemptionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the ID is missing from the layout
        // or the view has a different class; the quoted field name goes into that message.
        target.partialRedemptionViewFlipper = Utils.findRequiredViewAsType(source, R.id.partialRedemptionViewFlipper, "field 'partialRedemptionViewFlipper'", ViewFlipper.class);
        target.partialRedemptionEmptyLayout = Utils.findRequiredViewAsType(source, R.id.partialRedemptionEmptyLayout, "field 'partialRedemptionEmptyLayout'", TextView.class);
        target.partialRedemptionCryptedIbanTextView = Utils.findRequiredViewAsType(source, R.id.partialRedemptionCryptedIbanTextView, "field 'partialRedemptionCryptedIbanTextView'", TextView.class);
        target.partialRedemptionPeriodicityTextView = Utils.findRequiredViewAsType(source, R.id.partialRedemptionPeriodicityTextView, "field 'partialRedemptionPeriodicityTextView'", TextView.class);
        target.partialRedemptionAmountTextView = Utils.findRequiredViewAsType(source, R.id.partialRedemptionAmountTextView, "field 'partialRedemptionAmountTextView'", TextView.class);
        target.partialRedemptionStartDateTextView = Utils.findRequiredViewAsType(source, R.id.partialRedemptionStartDateTextView, "field 'partialRedemptionStartDateTextView'", TextView.class);
        target.partialRedemptionEndDateTextView = Utils.findRequiredViewAsType(source, R.id.partialRedemptionEndDateTextView, "field 'partialRedemptionEndDateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeInsurancePartialRedemptionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a second unbind fails at the check above;
        // the fragment nulls its Unbinder after the first call for this reason.
        this.target = null;

        // Dropping every view reference lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        target.partialRedemptionViewFlipper = null;
        target.partialRedemptionEmptyLayout = null;
        target.partialRedemptionCryptedIbanTextView = null;
        target.partialRedemptionPeriodicityTextView = null;
        target.partialRedemptionAmountTextView = null;
        target.partialRedemptionStartDateTextView = null;
        target.partialRedemptionEndDateTextView = null;
    }
}
