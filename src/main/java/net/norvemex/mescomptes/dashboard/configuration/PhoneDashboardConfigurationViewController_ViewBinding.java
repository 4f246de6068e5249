/*
 * Butter Knife binding that sets the phone controller's recyclerView from the source view. Utils
 * fails if the id is absent or not a RecyclerView, and unbind clears the field.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class PhoneDashboardConfigurationViewController_ViewBinding implements Unbinder {
  public PhoneDashboardConfigurationViewController target;

  public PhoneDashboardConfigurationViewController_ViewBinding(
      PhoneDashboardConfigurationViewController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneDashboardConfigurationViewController target = this.target;
    // Unbinding twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
