/*
 * Fills and clears the four text fields of OpposedDebitOperationViewHolder. The constructor looks
 * up each view by id in the inflated operation cell and assigns it to the holder. unbind sets them
 * back to null. The listener field is not handled here, because it is passed in the constructor
 * rather than bound by ButterKnife.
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
public class OpposedDebitOperationViewHolder_ViewBinding implements Unbinder {
    public OpposedDebitOperationViewHolder target;

    public OpposedDebitOperationViewHolder_ViewBinding(OpposedDebitOperationViewHolder target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if its id is missing from the layout or
        // its view is not a TextView.
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitOperationDateTextView, "field 'dateTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitOperationNameTextView, "field 'nameTextView'", TextView.class);
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitOperationNumberTextView, "field 'numberTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.opposedDebitOperationAmountTextView, "field 'amountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OpposedDebitOperationViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, any further unbind call throws at the null check, so a binding is released
        // only once.
        this.target = null;

        target.dateTextView = null;
        target.nameTextView = null;
        target.numberTextView = null;
        target.amountTextView = null;
    }
}
