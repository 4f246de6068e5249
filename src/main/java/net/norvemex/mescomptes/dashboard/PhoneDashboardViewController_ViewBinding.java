/*
 * Assigns the two ButterKnife-bound views of PhoneDashboardViewController from a root view and
 * releases them on unbind.
 */
package net.norvemex.mescomptes.dashboard;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class PhoneDashboardViewController_ViewBinding implements Unbinder {
  public PhoneDashboardViewController target;

  public PhoneDashboardViewController_ViewBinding(PhoneDashboardViewController target,
      View source) {
    this.target = target;

    // These lookups throw if an id is missing or the view has another type, so the layout must
    // contain both views.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.home_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_home, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneDashboardViewController target = this.target;
    // The target is cleared before the views are nulled, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.recyclerView = null;
  }
}
