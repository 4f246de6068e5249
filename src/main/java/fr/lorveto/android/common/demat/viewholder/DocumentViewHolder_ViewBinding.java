/*
 * Looks up the four row views of a DocumentViewHolder by resource id and stores them on the
 * holder's fields. It clears those fields again in unbind, so the holder stops keeping the views.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class DocumentViewHolder_ViewBinding implements Unbinder {
  public DocumentViewHolder target;

  public DocumentViewHolder_ViewBinding(DocumentViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing view, or one of the wrong type, makes Utils throw with
    // the quoted field name, so the layout must contain all four ids. The divider is fetched as a
    // plain View with no type check.
    target.documentAccountNameTextView = Utils.findRequiredViewAsType(source, ResourceIds.documentAccountNameTextView, "field 'documentAccountNameTextView'", TextView.class);
    target.documentAccountOwnerTextView = Utils.findRequiredViewAsType(source, ResourceIds.documentAccountOwnerTextView, "field 'documentAccountOwnerTextView'", TextView.class);
    target.documentIconImageView = Utils.findRequiredViewAsType(source, ResourceIds.documentIconImageView, "field 'documentIconImageView'", ImageView.class);
    target.dematDocumentDivider = Utils.findRequiredView(source, ResourceIds.dematDocumentDivider, "field 'dematDocumentDivider'");
  }

  @Override
  public void unbind() {
    DocumentViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentAccountNameTextView = null;
    target.documentAccountOwnerTextView = null;
    target.documentIconImageView = null;
    target.dematDocumentDivider = null;
  }
}
