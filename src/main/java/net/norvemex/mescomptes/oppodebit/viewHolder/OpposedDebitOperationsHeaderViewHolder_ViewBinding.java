/*
 * Assigns the header text view of OpposedDebitOperationsHeaderViewHolder from the inflated cell
 * and clears it again on unbind. A second unbind throws.
 */
package net.norvemex.mescomptes.oppodebit.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * Classe de binding vers les vues (ButterKnife)
 */
public class OpposedDebitOperationsHeaderViewHolder_ViewBinding implements Unbinder {
    public OpposedDebitOperationsHeaderViewHolder target;

    public OpposedDebitOperationsHeaderViewHolder_ViewBinding(OpposedDebitOperationsHeaderViewHolder target, View source) {
        this.target = target;
        // Fails with an error naming headerTextView if the id is absent or the view is not a
        // TextView.
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.opposedOperationHeaderTextView, "field 'headerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OpposedDebitOperationsHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first lets the null check reject a second unbind.
        this.target = null;

        target.headerTextView = null;
    }
}
