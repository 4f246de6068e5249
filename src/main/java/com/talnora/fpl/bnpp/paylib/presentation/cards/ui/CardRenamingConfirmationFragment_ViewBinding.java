/*
 * Finds the end button of CardRenamingConfirmationFragment in its view and stores it on the
 * fragment. unbind releases the button, after which this binding cannot be used again.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CardRenamingConfirmationFragment_ViewBinding implements Unbinder {
    public CardRenamingConfirmationFragment target;

    public CardRenamingConfirmationFragment_ViewBinding(final CardRenamingConfirmationFragment target, final View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view there is not a Button.
        target.endButton = Utils.findRequiredViewAsType(source, R.id.paylib__card_update_end, "field 'endButton'", Button.class);
    }

    @Override
    public void unbind() {
        final CardRenamingConfirmationFragment target = this.target;
        // Guards against a second unbind. target is nulled before the field is cleared, so this
        // instance counts as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.endButton = null;

    }
}
