/*
 * Connects a LifeInsuranceMovementDetailSupportViewHolder to its views by id when constructed, and
 * clears them on unbind. The label is looked up as optional, leaving supportLabelTextView null
 * when the layout lacks titleTextView; this is why the holder's bind checks it. The other four
 * lookups are required, and binding fails if any of those views is absent or of another type.
 */
package net.norvemex.mescomptes.lifeinsurance.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementDetailSupportViewHolder_ViewBinding implements Unbinder {
    public LifeInsuranceMovementDetailSupportViewHolder target;

    public LifeInsuranceMovementDetailSupportViewHolder_ViewBinding(LifeInsuranceMovementDetailSupportViewHolder target, View source) {
        this.target = target;

        // Optional lookup: returns null instead of failing when titleTextView is absent.
        target.supportLabelTextView = Utils.findOptionalViewAsType(source, R.id.titleTextView, "field 'supportLabelTextView'", TextView.class);
        target.supportValUCTextView = Utils.findRequiredViewAsType(source, R.id.supportValUCTextView, "field 'supportValUCTextView'", TextView.class);
        target.supportNbUCTextView = Utils.findRequiredViewAsType(source, R.id.supportNbUCTextView, "field 'supportNbUCTextView'", TextView.class);
        target.supportPercentageTextView = Utils.findRequiredViewAsType(source, R.id.supportPercentageTextView, "field 'supportPercentageTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeInsuranceMovementDetailSupportViewHolder target = this.target;
        // Calling unbind twice throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supportLabelTextView = null;
        target.supportValUCTextView = null;
        target.supportNbUCTextView = null;
        target.supportPercentageTextView = null;
        target.amountTextView = null;
    }
}
