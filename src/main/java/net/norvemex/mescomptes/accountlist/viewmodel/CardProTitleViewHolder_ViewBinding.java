/*
 * Fills CardProTitleViewHolder's titleTextView with the view found by id in the row, checking that
 * it is a TextView, and clears it again on unbind. The target is dropped along with the field, so
 * a second unbind throws IllegalStateException.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CardProTitleViewHolder_ViewBinding implements Unbinder {
    public CardProTitleViewHolder target;

    public CardProTitleViewHolder_ViewBinding(CardProTitleViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CardProTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleTextView = null;
    }
}
