/*
 * Binds the group row's date text and inner order list from the row view and nulls them on unbind.
 * ButterKnife.bind(this, itemView) in initRecyclerView finds this binding by the holder's class
 * name.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CheckbooksOrderHistoryActivity$CheckbooksOrderGroupViewHolder_ViewBinding implements Unbinder {
  public CheckbooksOrderHistoryActivity.CheckbooksOrderGroupViewHolder target;

  public CheckbooksOrderHistoryActivity$CheckbooksOrderGroupViewHolder_ViewBinding(CheckbooksOrderHistoryActivity.CheckbooksOrderGroupViewHolder target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type throws IllegalStateException
    // that names the field string given here.
    target.checkbooksOrdersDateTextView = Utils.findRequiredViewAsType(source, R.id.checkbooksOrdersDateTextView, "field 'checkbooksOrdersDateTextView'", TextView.class);
    target.checkbooksOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkbooksOrdersRecyclerView, "field 'checkbooksOrdersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckbooksOrderHistoryActivity.CheckbooksOrderGroupViewHolder target = this.target;
    // After the first unbind the target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbooksOrdersDateTextView = null;
    target.checkbooksOrdersRecyclerView = null;
  }
}
