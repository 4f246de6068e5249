/*
 * Looks up the header's text view by id in the source view and stores it in the holder, throwing
 * if it is missing or not a TextView. unbind clears the field and the target, and a second unbind
 * throws.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class DematSearchResultHeaderViewHolder_ViewBinding implements Unbinder {
  public DematSearchResultHeaderViewHolder target;

  public DematSearchResultHeaderViewHolder_ViewBinding(DematSearchResultHeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerTextView = Utils.findRequiredViewAsType(source, ResourceIds.dematSearchResultHeaderText, "field 'headerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DematSearchResultHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
  }
}
