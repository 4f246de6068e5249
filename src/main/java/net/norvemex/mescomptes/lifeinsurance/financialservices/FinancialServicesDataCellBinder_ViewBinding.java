/*
 * Butter Knife binding for the cell binder. The constructor looks up both TextViews in the source
 * view and fails if either id is missing or has another type; unbind() nulls both fields.
 */
package net.norvemex.mescomptes.lifeinsurance.financialservices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class FinancialServicesDataCellBinder_ViewBinding implements Unbinder {
  public FinancialServicesDataCellBinder target;

  public FinancialServicesDataCellBinder_ViewBinding(FinancialServicesDataCellBinder target,
      View source) {
    this.target = target;

    target.financialServiceDataTitle = Utils.findRequiredViewAsType(source, R.id.financialServiceDataTitle, "field 'financialServiceDataTitle'", TextView.class);
    target.financialServiceDataValue = Utils.findRequiredViewAsType(source, R.id.financialServiceDataValue, "field 'financialServiceDataValue'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialServicesDataCellBinder target = this.target;
    // A second unbind() throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financialServiceDataTitle = null;
    target.financialServiceDataValue = null;
  }
}
