/*
 * Butter Knife binding for the card list footer. It sets addButton from the footer layout. unbind
 * nulls the field and the target, and throws IllegalStateException if called twice.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CardListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public CardListAdapter.FooterViewHolder target;

  public CardListAdapter$FooterViewHolder_ViewBinding(CardListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.addButton = Utils.findRequiredViewAsType(source, R.id.paylib_card_add_button, "field 'addButton'", Button.class);
  }

  @Override
  public void unbind() {
    CardListAdapter.FooterViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;
  }
}
