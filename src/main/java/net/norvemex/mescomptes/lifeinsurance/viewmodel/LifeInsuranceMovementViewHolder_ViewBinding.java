/*
 * Connects a LifeInsuranceMovementViewHolder to its views by id when constructed, and clears them
 * on unbind. Four lookups are required and make binding fail when their view is absent or of the
 * wrong type. The status view alone is optional.
 */
package net.norvemex.mescomptes.lifeinsurance.viewmodel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementViewHolder_ViewBinding implements Unbinder {

    /**
     * Set until unbind. Null means the bindings are already cleared.
     */
    public LifeInsuranceMovementViewHolder target;

    public LifeInsuranceMovementViewHolder_ViewBinding(LifeInsuranceMovementViewHolder target, View source) {
        this.target = target;

        target.lifeInsuranceMovementLinearLayout = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceMovementLinearLayout, "field 'lifeInsuranceMovementLinearLayout'", LinearLayout.class);
        target.lifeInsuranceMovementEffectDate = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceMovementEffectDate, "field 'lifeInsuranceMovementEffectDate'", TextView.class);
        target.lifeInsuranceMovementLabel = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceMovementLabel, "field 'lifeInsuranceMovementLabel'", TextView.class);
        // The optional lookup leaves the field null when the layout lacks this id. In that case
        // the holder's bind writes label and status together into the label view.
        target.lifeInsuranceMovementStatus = Utils.findOptionalViewAsType(source, R.id.lifeInsuranceMovementStatus, "field 'lifeInsuranceMovementStatus'", TextView.class);
        target.lifeInsuranceMovementAmount = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceMovementAmount, "field 'lifeInsuranceMovementAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeInsuranceMovementViewHolder target = this.target;
        // Throws on a second unbind, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The fields are cleared after target, so the holder no longer points at views of the
        // discarded item.
        target.lifeInsuranceMovementLinearLayout = null;
        target.lifeInsuranceMovementEffectDate = null;
        target.lifeInsuranceMovementLabel = null;
        target.lifeInsuranceMovementStatus = null;
        target.lifeInsuranceMovementAmount = null;
    }
}
