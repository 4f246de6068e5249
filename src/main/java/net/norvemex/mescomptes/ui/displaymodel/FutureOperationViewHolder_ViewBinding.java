/*
 * Connects a FutureOperationViewHolder's date, name and amount views to ids in its inflated row,
 * and clears them again on unbind. ButterKnife.bind reaches this constructor from
 * FutureOperationViewHolder.create.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public class FutureOperationViewHolder_ViewBinding implements Unbinder {
  public FutureOperationViewHolder viewHolder;

  public FutureOperationViewHolder_ViewBinding(FutureOperationViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;

    viewHolder.dateTextView = Utils.findRequiredViewAsType(view, R.id.future_operation_date, "field 'dateTextView'", TextView.class);
    viewHolder.nameTextView = Utils.findRequiredViewAsType(view, R.id.future_operation_name, "field 'nameTextView'", TextView.class);
    // The amount lookup requires an AmountTextView. A plain TextView under that id makes the
    // lookup throw.
    viewHolder.amountTextView = Utils.findRequiredViewAsType(view, R.id.future_operation_amount, "field 'amountTextView'", AmountTextView.class);
  }

  @Override
  public void unbind() {
    FutureOperationViewHolder holder = this.viewHolder;
    if (holder == null) {
      // unbind is one-shot, because the null holder reference marks bindings already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;

      holder.dateTextView = null;
      holder.nameTextView = null;
      holder.amountTextView = null;
    }
  }
}
