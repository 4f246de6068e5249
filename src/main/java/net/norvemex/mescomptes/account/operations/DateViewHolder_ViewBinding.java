/*
 * ButterKnife binding that fills the holder's date text view from the row view and clears it on
 * unbind.
 */
package net.norvemex.mescomptes.account.operations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class DateViewHolder_ViewBinding implements Unbinder {
  public DateViewHolder target;

  public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_header, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DateViewHolder target = this.target;
    // The target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
  }
}
