/*
 * Attaches the two text fields of a DematRibViewHolder by id, throwing if either is absent or not
 * a TextView, and detaches them again on unbind.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class DematRibViewHolder_ViewBinding implements Unbinder {
  public DematRibViewHolder target;

  public DematRibViewHolder_ViewBinding(DematRibViewHolder target, View source) {
    this.target = target;

    target.accountNameTextView = Utils.findRequiredViewAsType(source, ResourceIds.ribAccountNameTextView, "field 'accountNameTextView'", TextView.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, ResourceIds.ribAccountNumberTextView, "field 'accountNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DematRibViewHolder target = this.target;
    // unbind can run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameTextView = null;
    target.accountNumberTextView = null;
  }
}
