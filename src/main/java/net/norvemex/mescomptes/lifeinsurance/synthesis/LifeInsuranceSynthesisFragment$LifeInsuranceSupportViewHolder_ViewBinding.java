/*
 * Fills the four public view fields of one support row in a LifeInsuranceSupportViewHolder and
 * empties them again. The constructor looks up each id under source and stores the typed view into
 * the holder. unbind nulls the same fields and may be called only once.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

public class LifeInsuranceSynthesisFragment$LifeInsuranceSupportViewHolder_ViewBinding implements Unbinder {
  public LifeInsuranceSynthesisFragment.LifeInsuranceSupportViewHolder target;

  public LifeInsuranceSynthesisFragment$LifeInsuranceSupportViewHolder_ViewBinding(LifeInsuranceSynthesisFragment.LifeInsuranceSupportViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail right here, naming the quoted field, if an id is missing from the row
    // layout or the view has another type.
    target.lifeInsuranceSupportName = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceSupportNameTextView, "field 'lifeInsuranceSupportName'", TextView.class);
    target.lifeInsuranceSupportPercent = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceSupportPercentTextView, "field 'lifeInsuranceSupportPercent'", TextView.class);
    target.getLifeInsuranceSupportAmount = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceSupportAmount, "field 'getLifeInsuranceSupportAmount'", TextView.class);
    target.lifeInsuranceSupportLinearLayout = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceSupportLinearLayout, "field 'lifeInsuranceSupportLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifeInsuranceSynthesisFragment.LifeInsuranceSupportViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lifeInsuranceSupportName = null;
    target.lifeInsuranceSupportPercent = null;
    target.getLifeInsuranceSupportAmount = null;
    target.lifeInsuranceSupportLinearLayout = null;
  }
}
