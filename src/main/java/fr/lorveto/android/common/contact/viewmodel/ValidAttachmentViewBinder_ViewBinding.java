/*
 * Connects the ValidAttachmentViewBinder fields to their views: the constructor fills all three
 * from source and unbind clears them again. unbind works once per instance; the target reference
 * is dropped on the first call, so a second call throws IllegalStateException.
 */
package fr.lorveto.android.common.contact.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class ValidAttachmentViewBinder_ViewBinding implements Unbinder {
  public ValidAttachmentViewBinder target;

  public ValidAttachmentViewBinder_ViewBinding(ValidAttachmentViewBinder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks the view up by id and casts it; the field name text is used in the error when
    // a view is missing.
    target.writeMessageAttachmentTitle = Utils.findRequiredViewAsType(source, ResourceIds.writeMessageAttachmentTitle, "field 'writeMessageAttachmentTitle'", TextView.class);
    // Lookups run title, delete button, weight, so when several views are missing the error names
    // the first in that order.
    target.writeMessageAttachmentDeleteButton = Utils.findRequiredViewAsType(source, ResourceIds.writeMessageAttachmentDeleteButton, "field 'writeMessageAttachmentDeleteButton'", ImageView.class);
    target.writeMessageAttachmentWeight = Utils.findRequiredViewAsType(source, ResourceIds.writeMessageAttachmentWeight, "field 'writeMessageAttachmentWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    ValidAttachmentViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three view fields are cleared; the binder's listener is left in place.
    target.writeMessageAttachmentTitle = null;
    target.writeMessageAttachmentDeleteButton = null;
    target.writeMessageAttachmentWeight = null;
  }
}
