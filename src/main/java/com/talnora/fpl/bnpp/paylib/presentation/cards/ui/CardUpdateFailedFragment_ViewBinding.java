/*
 * Finds endBtn of CardUpdateFailedFragment in the view given to the constructor and clears it on
 * unbind.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CardUpdateFailedFragment_ViewBinding implements Unbinder {
    public CardUpdateFailedFragment target;

    public CardUpdateFailedFragment_ViewBinding(CardUpdateFailedFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view there is not a Button.
        target.endBtn = Utils.findRequiredViewAsType(source, R.id.paylib__card_update_end, "field 'endBtn'", Button.class);
    }

    @Override
    public void unbind() {
        CardUpdateFailedFragment target = this.target;
        // A repeat unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.endBtn = null;

    }
}
