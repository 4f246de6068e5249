/*
 * Binds the date text view of a DocumentDateHeaderViewHolder from the source view by id, throwing
 * if it is absent or not a TextView. unbind clears that field and the target, so a second unbind
 * throws.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class DocumentDateHeaderViewHolder_ViewBinding implements Unbinder {
  public DocumentDateHeaderViewHolder target;

  public DocumentDateHeaderViewHolder_ViewBinding(DocumentDateHeaderViewHolder target,
      View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, ResourceIds.documentDateText, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentDateHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
  }
}
