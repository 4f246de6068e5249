/*
 * Connects a LifeInsuranceMovementDetailTaxationViewHolder to its three text views by id, and
 * clears them on unbind. Every lookup is required, so binding fails when the layout lacks any of
 * the ids.
 */
package net.norvemex.mescomptes.lifeinsurance.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementDetailTaxationViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind. Null means the bindings were already cleared.
     */
    public LifeInsuranceMovementDetailTaxationViewHolder target;

    public LifeInsuranceMovementDetailTaxationViewHolder_ViewBinding(LifeInsuranceMovementDetailTaxationViewHolder target, View source) {

        this.target = target;
        target.taxesAppliedTextView = Utils.findRequiredViewAsType(source, R.id.taxesAppliedTextView, "field 'taxesAppliedTextView'", TextView.class);
        target.socialContributionDoneTextView = Utils.findRequiredViewAsType(source, R.id.socialContributionDoneTextView, "field 'socialContributionDoneTextView'", TextView.class);
        target.TaxationContributionDone = Utils.findRequiredViewAsType(source, R.id.TaxationContributionDone, "field 'TaxationContributionDone'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeInsuranceMovementDetailTaxationViewHolder target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the item's views.
        target.taxesAppliedTextView = null;
        target.socialContributionDoneTextView = null;
        target.TaxationContributionDone = null;
    }
}
