/*
 * ButterKnife binding that looks up the load-more button in the row view and clears the holder's
 * reference on unbind.
 */
package net.norvemex.mescomptes.account.operations;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class MoreOperationsButtonViewHolder_ViewBinding implements Unbinder {
  public MoreOperationsButtonViewHolder target;

  public MoreOperationsButtonViewHolder_ViewBinding(MoreOperationsButtonViewHolder target, View
      source) {
    this.target = target;

    // Throws if no LoadingButton with that id is found.
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.operationLoadMoreButton, "field 'loadMore'", LoadingButton
        .class);
  }

  @Override
  public void unbind() {
    MoreOperationsButtonViewHolder target = this.target;
    // The target is nulled first, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMore = null;
  }
}
