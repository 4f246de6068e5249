/*
 * Binds the month label of InboxMonthViewHolder to its TextView and clears it again on unbind. A
 * second unbind throws IllegalStateException.
 */
package net.norvemex.mescomptes.contact.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class InboxMonthViewHolder_ViewBinding implements Unbinder {
    public InboxMonthViewHolder target;

    public InboxMonthViewHolder_ViewBinding(InboxMonthViewHolder target, View source) {
        this.target = target;

        target.monthTextView = Utils.findRequiredViewAsType(source, R.id.cellInboxMonthTextView, "field 'monthTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        InboxMonthViewHolder target = this.target;
        // The null target marks a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.monthTextView = null;
    }
}
