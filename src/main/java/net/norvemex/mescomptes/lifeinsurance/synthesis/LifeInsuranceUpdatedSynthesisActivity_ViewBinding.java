/*
 * Stores the required toolbar view into LifeInsuranceUpdatedSynthesisActivity and clears it in
 * unbind, which throws if called a second time.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import butterknife.internal.Utils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

public class LifeInsuranceUpdatedSynthesisActivity_ViewBinding implements Unbinder {
  public LifeInsuranceUpdatedSynthesisActivity target;

  public LifeInsuranceUpdatedSynthesisActivity_ViewBinding(LifeInsuranceUpdatedSynthesisActivity target, View source) {
    this.target = target;

    // Fails at once if the layout has no toolbar id or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LifeInsuranceUpdatedSynthesisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
