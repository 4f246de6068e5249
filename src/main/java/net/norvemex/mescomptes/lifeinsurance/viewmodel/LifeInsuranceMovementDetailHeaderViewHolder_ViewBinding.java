/*
 * Connects a LifeInsuranceMovementDetailHeaderViewHolder to its views. The constructor looks up
 * each view in the inflated item by id and stores it in the matching public holder field, and
 * unbind clears them again. ButterKnife.bind finds this class from the holder's class name plus
 * the _ViewBinding suffix, so the two names must stay in step. Every lookup here is required, so a
 * layout lacking any of these ids, or holding a view of another type, makes binding fail at once
 * instead of leaving a null field.
 */
package net.norvemex.mescomptes.lifeinsurance.viewmodel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementDetailHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null afterwards marks the bindings as cleared.
     */
    public LifeInsuranceMovementDetailHeaderViewHolder target;

    public LifeInsuranceMovementDetailHeaderViewHolder_ViewBinding(LifeInsuranceMovementDetailHeaderViewHolder target, View source) {
        this.target = target;

        // The quoted field text is only used in the error message when the view is missing or of
        // the wrong type.
        target.costRate = Utils.findRequiredViewAsType(source, R.id.costRateTextView, "field 'costRate'", TextView.class);
        target.netAmount = Utils.findRequiredViewAsType(source, R.id.netAmountTextView, "field 'netAmount'", TextView.class);
        target.grossAmount = Utils.findRequiredViewAsType(source, R.id.grossAmountTextView, "field 'grossAmount'", TextView.class);
        target.entryDate = Utils.findRequiredViewAsType(source, R.id.entryDateTextView, "field 'entryDate'", TextView.class);
        target.signDate = Utils.findRequiredViewAsType(source, R.id.signDateTextView, "field 'signDate'", TextView.class);
        target.canal = Utils.findRequiredViewAsType(source, R.id.canalTextView, "field 'canal'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'status'", TextView.class);
        target.periodicity = Utils.findRequiredViewAsType(source, R.id.periodicityTextView, "field 'periodicity'", TextView.class);
        target.periodicityLinearLayout = Utils.findRequiredViewAsType(source, R.id.periodicityLinearLayout, "field 'periodicityLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LifeInsuranceMovementDetailHeaderViewHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops holding the holder even though the
        // fields are wiped afterwards.
        this.target = null;

        target.costRate = null;
        target.netAmount = null;
        target.grossAmount = null;
        target.entryDate = null;
        target.signDate = null;
        target.canal = null;
        target.status = null;
        target.periodicity = null;
        target.periodicityLinearLayout = null;
    }
}
