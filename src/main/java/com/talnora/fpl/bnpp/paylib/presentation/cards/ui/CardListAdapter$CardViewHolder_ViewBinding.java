/*
 * Butter Knife binding for a card row holder. The constructor looks up each of the eight row views
 * in the item view by id and assigns it to the matching holder field, checking its type. unbind
 * nulls every field and the target, and throws IllegalStateException if called again.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.EmbossableCardView;
import com.talnora.fpl.bnpp.paylib.presentation.custom.TintableImageView;

public class CardListAdapter$CardViewHolder_ViewBinding implements Unbinder {
  public CardListAdapter.CardViewHolder target;

  public CardListAdapter$CardViewHolder_ViewBinding(CardListAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row layout or the view has another
    // type. The description string names the field in that error.
    target.label = Utils.findRequiredViewAsType(source, R.id.paylib__item_card_title, "field 'label'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.paylib__item_card_type, "field 'type'", TextView.class);
    target.favoriteCardText = Utils.findRequiredViewAsType(source, R.id.paylib__item_card_favorite_text, "field 'favoriteCardText'", TextView.class);
    target.favoriteCardIcon = Utils.findRequiredViewAsType(source, R.id.paylib__item_card_favorite_icon, "field 'favoriteCardIcon'", TintableImageView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.paylib__item_card_account, "field 'account'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.paylib__item_card_card, "field 'cardView'", EmbossableCardView.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.paylib__item_card_more, "field 'editCard'", ImageView.class);
    // The favorite container is bound as a plain View, so no type check is made for it.
    target.favoriteCardContainer = Utils.findRequiredView(source, R.id.paylib__item_card_favorite_container, "field 'favoriteCardContainer'");
  }

  @Override
  public void unbind() {
    CardListAdapter.CardViewHolder target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.type = null;
    target.favoriteCardText = null;
    target.favoriteCardIcon = null;
    target.account = null;
    target.cardView = null;
    target.editCard = null;
    target.favoriteCardContainer = null;
  }
}
