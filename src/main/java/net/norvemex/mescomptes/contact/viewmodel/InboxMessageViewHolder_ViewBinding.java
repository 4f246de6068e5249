/*
 * Connects the five view fields of InboxMessageViewHolder to child views of a row. The constructor
 * looks up each id in the source view and assigns the result, and unbind sets those fields back to
 * null. One binding can be cleared only once.
 */
package net.norvemex.mescomptes.contact.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class InboxMessageViewHolder_ViewBinding implements Unbinder {
    public InboxMessageViewHolder target;

    public InboxMessageViewHolder_ViewBinding(InboxMessageViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The
        // quoted field name is used in that error message.
        target.messageAuthorTextView = Utils.findRequiredViewAsType(source, R.id.messageAuthorTextView, "field 'messageAuthorTextView'", TextView.class);
        target.messageTitleTextView = Utils.findRequiredViewAsType(source, R.id.messageTitleTextView, "field 'messageTitleTextView'", TextView.class);
        target.messageDateTextView = Utils.findRequiredViewAsType(source, R.id.messageDateTextView, "field 'messageDateTextView'", TextView.class);
        // Declared as a plain View, so only the view's presence is checked, not its type.
        target.attachmentImageView = Utils.findRequiredView(source, R.id.attachmentImageView, "field 'attachmentImageView'");
        target.messageReadByAdvisorTextView = Utils.findRequiredViewAsType(source, R.id.messageReadByAdvisorTextView, "field 'messageReadByAdvisorTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        InboxMessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind fail the check above.
        this.target = null;

        target.messageAuthorTextView = null;
        target.messageTitleTextView = null;
        target.messageDateTextView = null;
        target.attachmentImageView = null;
        target.messageReadByAdvisorTextView = null;
    }
}
