/*
 * Butter Knife binding that sets the tablet controller's two RecyclerView fields from the source
 * view. Utils fails if either id is absent or not a RecyclerView, and unbind nulls both fields.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class TabletDashboardConfigurationViewController_ViewBinding implements Unbinder {
  public TabletDashboardConfigurationViewController target;

  public TabletDashboardConfigurationViewController_ViewBinding(
      TabletDashboardConfigurationViewController target, View source) {
    this.target = target;

    target.enabledRecyclerView = Utils.findRequiredViewAsType(source, R.id.enabledRecyclerView, "field 'enabledRecyclerView'", RecyclerView.class);
    target.disabledRecyclerView = Utils.findRequiredViewAsType(source, R.id.disabledRecyclerView, "field 'disabledRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabletDashboardConfigurationViewController target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enabledRecyclerView = null;
    target.disabledRecyclerView = null;
  }
}
