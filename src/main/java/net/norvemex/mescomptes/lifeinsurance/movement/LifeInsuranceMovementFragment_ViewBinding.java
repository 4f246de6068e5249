/*
 * Resolves the movement fragment's three @BindView fields from the inflated view and clears them
 * on unbind; ButterKnife.bind in onViewCreated creates it. Each lookup throws
 * IllegalStateException, quoting the given field description, when the id is missing or the view
 * has another type.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceMovementFragment_ViewBinding implements Unbinder {
  public LifeInsuranceMovementFragment target;

  public LifeInsuranceMovementFragment_ViewBinding(LifeInsuranceMovementFragment target,
                                                   View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.errorContainerLayout = Utils.findRequiredViewAsType(source, R.id.errorContainerLayout, "field 'errorContainerLayout'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceMovementList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LifeInsuranceMovementFragment target = this.target;
    // Single use: target is nulled first, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.errorContainerLayout = null;
    target.recyclerView = null;
  }
}
