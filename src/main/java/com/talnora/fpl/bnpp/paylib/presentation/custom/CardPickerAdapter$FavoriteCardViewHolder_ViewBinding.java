/*
 * Fills a card row holder's four view fields from its inflated row by id, and nulls them again on
 * unbind; the holder's constructor starts the fill through ButterKnife.bind.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CardPickerAdapter$FavoriteCardViewHolder_ViewBinding implements Unbinder {
    public CardPickerAdapter.FavoriteCardViewHolder target;

    public CardPickerAdapter$FavoriteCardViewHolder_ViewBinding(CardPickerAdapter.FavoriteCardViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, so the row
        // layout must hold cardLabel, cardNumber and cardType as TextViews and cardImage as an
        // ImageView.
        target.mCardLabelTextView = Utils.findRequiredViewAsType(source, R.id.cardLabel, "field 'mCardLabelTextView'", TextView.class);
        target.mCardNumberTextView = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'mCardNumberTextView'", TextView.class);
        target.mCardImageView = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'mCardImageView'", ImageView.class);
        target.mCardTypeTextView = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'mCardTypeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CardPickerAdapter.FavoriteCardViewHolder target = this.target;
        // The target reference is cleared before the fields are nulled, so a second unbind throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardLabelTextView = null;
        target.mCardNumberTextView = null;
        target.mCardImageView = null;
        target.mCardTypeTextView = null;
    }
}
