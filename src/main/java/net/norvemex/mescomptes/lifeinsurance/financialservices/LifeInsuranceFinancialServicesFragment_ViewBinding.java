/*
 * Butter Knife binding for the financial-services fragment. The constructor looks up all eight
 * views in the source, using findRequiredView for the two plain View fields and
 * findRequiredViewAsType for the typed ones, so a missing id or wrong type fails at bind time.
 * unbind() clears the target reference and then all eight fields.
 */
package net.norvemex.mescomptes.lifeinsurance.financialservices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LifeInsuranceFinancialServicesFragment_ViewBinding implements Unbinder {
  public LifeInsuranceFinancialServicesFragment target;

  public LifeInsuranceFinancialServicesFragment_ViewBinding(
      LifeInsuranceFinancialServicesFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing view throws and leaves the later fields unset.
    target.rootViewFlipper = Utils.findRequiredViewAsType(source, R.id.rootViewFlipper, "field 'rootViewFlipper'", ViewFlipper.class);
    target.errorContainerLayout = Utils.findRequiredViewAsType(source, R.id.errorContainerLayout, "field 'errorContainerLayout'", ViewGroup.class);
    target.noFinancialServiceTextView = Utils.findRequiredViewAsType(source, R.id.noFinancialServiceTextView, "field 'noFinancialServiceTextView'", TextView.class);
    target.financialServiceDataGridLayout = Utils.findRequiredViewAsType(source, R.id.financialServiceDataGridLayout, "field 'financialServiceDataGridLayout'", GridLayout.class);
    target.originalSupportView = Utils.findRequiredView(source, R.id.originalSupportView, "field 'originalSupportView'");
    target.originalSupportTextView = Utils.findRequiredViewAsType(source, R.id.originalSupportTextView, "field 'originalSupportTextView'", TextView.class);
    target.targetSupportsView = Utils.findRequiredView(source, R.id.targetSupportsView, "field 'targetSupportsView'");
    target.targetSupportsListView = Utils.findRequiredViewAsType(source, R.id.targetSupportsListView, "field 'targetSupportsListView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifeInsuranceFinancialServicesFragment target = this.target;
    // A second unbind() throws; the fragment nulls its unbinder after one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is rejected.
    this.target = null;

    target.rootViewFlipper = null;
    target.errorContainerLayout = null;
    target.noFinancialServiceTextView = null;
    target.financialServiceDataGridLayout = null;
    target.originalSupportView = null;
    target.originalSupportTextView = null;
    target.targetSupportsView = null;
    target.targetSupportsListView = null;
  }
}
