/*
 * Fills and clears the view fields of OpposedDebitAccountViewHolder. The constructor looks up each
 * view by id in the inflated cell and assigns it to the holder. unbind sets those fields back to
 * null. Each binding can be unbound once; a second unbind call throws.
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
public class OpposedDebitAccountViewHolder_ViewBinding implements Unbinder {
    public OpposedDebitAccountViewHolder target;

    public OpposedDebitAccountViewHolder_ViewBinding(OpposedDebitAccountViewHolder target, View source) {
        this.target = target;
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.choiceOpposedLabelTextView, "field 'labelTextView'", TextView.class);
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.choiceOpposedNumberTextView, "field 'numberTextView'", TextView.class);
        // findRequiredView has no type argument because the field is a plain View, so no class
        // check is needed.
        target.opposedDebitAccountChoiceView = Utils.findRequiredView(source, R.id.opposedDebitAccountChoiceView, "field 'opposedDebitAccountChoiceView'");
    }

    @Override
    public void unbind() {
        OpposedDebitAccountViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind fail at the null check above instead of
        // silently running again.
        this.target = null;

        target.labelTextView = null;
        target.numberTextView = null;
        target.opposedDebitAccountChoiceView = null;
    }
}
