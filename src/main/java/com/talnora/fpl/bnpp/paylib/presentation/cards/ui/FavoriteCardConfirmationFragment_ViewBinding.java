/*
 * Finds the end button of FavoriteCardConfirmationFragment in its view, stores it on the fragment
 * and clears it on unbind, after which this binding cannot be reused.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class FavoriteCardConfirmationFragment_ViewBinding implements Unbinder {
    public FavoriteCardConfirmationFragment target;

    public FavoriteCardConfirmationFragment_ViewBinding(final FavoriteCardConfirmationFragment target, final View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view there is not a Button.
        target.endButton = Utils.findRequiredViewAsType(source, R.id.paylib__card_update_end, "field 'endButton'", Button.class);
    }

    @Override
    public void unbind() {
        final FavoriteCardConfirmationFragment target = this.target;
        // Guards against a repeat unbind; target is nulled first, so a later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.endButton = null;

    }
}
