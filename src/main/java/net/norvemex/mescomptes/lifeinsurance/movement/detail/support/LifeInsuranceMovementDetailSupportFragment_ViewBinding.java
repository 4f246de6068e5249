/*
 * Binds the fragment's list, view flipper and error container from the inflated view by id and
 * type, then nulls all three on unbind. Target is cleared first, so a second unbind throws instead
 * of running twice.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementDetailSupportFragment_ViewBinding implements Unbinder {
  public LifeInsuranceMovementDetailSupportFragment target;

  public LifeInsuranceMovementDetailSupportFragment_ViewBinding(
      LifeInsuranceMovementDetailSupportFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or of another type, so a layout change that
    // drops one of these ids shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceMovementDetailContentList, "field 'recyclerView'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.errorContainerLayout = Utils.findRequiredViewAsType(source, R.id.errorContainerLayout, "field 'errorContainerLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LifeInsuranceMovementDetailSupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewFlipper = null;
    target.errorContainerLayout = null;
  }
}
