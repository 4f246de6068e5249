/*
 * Butter Knife binding that finds the date_header view as a TextView and stores it in the holder's
 * dateTextView. unbind clears that field and may run only once.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class GreenDonutDateViewHolder_ViewBinding implements Unbinder {
  public GreenDonutDateViewHolder target;

  public GreenDonutDateViewHolder_ViewBinding(GreenDonutDateViewHolder target, View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_header, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GreenDonutDateViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
  }
}
