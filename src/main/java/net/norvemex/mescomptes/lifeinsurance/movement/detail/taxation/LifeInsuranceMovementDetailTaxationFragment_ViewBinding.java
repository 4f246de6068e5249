/*
 * Binds the fragment's three views by id and clears them again. ButterKnife.bind in onViewCreated
 * creates this binding, and unbind drops the references.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementDetailTaxationFragment_ViewBinding implements Unbinder {
    private LifeInsuranceMovementDetailTaxationFragment target;

    public LifeInsuranceMovementDetailTaxationFragment_ViewBinding(LifeInsuranceMovementDetailTaxationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // inflated view or the view has another type. The quoted field name appears in that
        // message.
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceMovementDetailContentList, "field 'recyclerView'", RecyclerView.class);
        target.errorContainerLayout = Utils.findRequiredViewAsType(source, R.id.errorContainerLayout, "field 'errorContainerLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        LifeInsuranceMovementDetailTaxationFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;
        target.recyclerView = null;
        target.errorContainerLayout = null;
    }
}
