/*
 * Binds two views of a DashboardFragment layout into its fields. The constructor looks each one up
 * by id in the given root view, and unbind sets both fields back to null.
 */
package net.norvemex.mescomptes.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  public DashboardFragment target;

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    target.updateMyDocsKycSection = Utils.findRequiredView(source, R.id.updateMyDocsKycSection, "field 'updateMyDocsKycSection'");
    target.updateMyDocsKycBtn = Utils.findRequiredViewAsType(source, R.id.updateMyDocsKycBtn, "field 'updateMyDocsKycBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateMyDocsKycSection = null;
    target.updateMyDocsKycBtn = null;
  }
}
