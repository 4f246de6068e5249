/*
 * Fills the last-login holder's date view and clears it again on unbind.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LastLoginViewHolder_ViewBinding implements Unbinder {
  public LastLoginViewHolder target;

  public LastLoginViewHolder_ViewBinding(LastLoginViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.lastLoginDateTextView = Utils.findRequiredViewAsType(source, R.id.last_login_date_home, "field 'lastLoginDateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LastLoginViewHolder target = this.target;
    // Unbinding twice throws, because the target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lastLoginDateTextView = null;
  }
}
