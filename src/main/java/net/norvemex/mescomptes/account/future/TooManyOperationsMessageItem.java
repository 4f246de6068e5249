/*
 * List item that carries a label and is shown with the too-many-operations message layout and view
 * holder.
 */
package net.norvemex.mescomptes.account.future;

import fr.lorveto.android.common.account.displaymodel.AccountLabel;
import fr.lorveto.android.common.ui.displaymodel.DisplayModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.displaymodel.FutureTooManyOperationsMessageViewHolder;

public class TooManyOperationsMessageItem extends AccountLabel implements DisplayModel {

  public TooManyOperationsMessageItem(String label) {
    super(label);
  }

  @Override public Class<FutureTooManyOperationsMessageViewHolder> getViewHolderClass() {
    return FutureTooManyOperationsMessageViewHolder.class;
  }

  @Override public int getLayoutId() {
    return R.layout.cellview_future_too_many_operations_message;
  }

  @Override public int getId() {
    // The id is the label's hash code, so two items with equal labels get the same id, and items
    // with different labels may still collide.
    return getLabel().hashCode();
  }
}
