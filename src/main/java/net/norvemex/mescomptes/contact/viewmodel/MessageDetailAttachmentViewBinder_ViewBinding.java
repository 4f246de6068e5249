/*
 * Attaches MessageDetailAttachmentViewBinder's title and weight fields to views found in the
 * source view, and nulls them in unbind.
 */
package net.norvemex.mescomptes.contact.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class MessageDetailAttachmentViewBinder_ViewBinding implements Unbinder {
    public MessageDetailAttachmentViewBinder target;

    public MessageDetailAttachmentViewBinder_ViewBinding(MessageDetailAttachmentViewBinder target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView makes the lookup throw.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.messageDetailAttachmentTitle, "field 'titleTextView'", TextView.class);
        target.weightTextView = Utils.findRequiredViewAsType(source, R.id.messageDetailAttachmentWeight, "field 'weightTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDetailAttachmentViewBinder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind reaches the throw above, not the field
        // reset.
        this.target = null;

        target.titleTextView = null;
        target.weightTextView = null;
    }
}
