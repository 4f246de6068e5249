/*
 * Finds the card list RecyclerView in the inflated view, stores it on the fragment and clears that
 * field again on unbind.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CardListFragment_ViewBinding implements Unbinder {
    public CardListFragment target;

    public CardListFragment_ViewBinding(final CardListFragment target, final View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view there is not a
        // RecyclerView.
        target.cardList = Utils.findRequiredViewAsType(source, R.id.paylib__card_list, "field 'cardList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        final CardListFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardList = null;

    }
}
