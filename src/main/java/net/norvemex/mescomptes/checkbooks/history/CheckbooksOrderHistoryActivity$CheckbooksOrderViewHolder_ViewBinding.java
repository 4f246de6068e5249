/*
 * Binds the order cell's title, address and type text views for initViews and releases them on
 * unbind.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderHistoryActivity$CheckbooksOrderViewHolder_ViewBinding implements Unbinder {
  public CheckbooksOrderHistoryActivity.CheckbooksOrderViewHolder target;

  public CheckbooksOrderHistoryActivity$CheckbooksOrderViewHolder_ViewBinding(CheckbooksOrderHistoryActivity.CheckbooksOrderViewHolder target,
      View source) {
    this.target = target;

    // Each id must resolve to a TextView in the cell layout; otherwise binding throws
    // IllegalStateException carrying the quoted field name.
    target.checkbooksOrderTitleTextView = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderTitleTextView, "field 'checkbooksOrderTitleTextView'", TextView.class);
    target.checkbooksOrderAddressTextView = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderAddressTextView, "field 'checkbooksOrderAddressTextView'", TextView.class);
    target.checkbooksOrderTypeTextView = Utils.findRequiredViewAsType(source, R.id.checkbooksOrderTypeTextView, "field 'checkbooksOrderTypeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckbooksOrderHistoryActivity.CheckbooksOrderViewHolder target = this.target;
    // A second unbind throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbooksOrderTitleTextView = null;
    target.checkbooksOrderAddressTextView = null;
    target.checkbooksOrderTypeTextView = null;
  }
}
