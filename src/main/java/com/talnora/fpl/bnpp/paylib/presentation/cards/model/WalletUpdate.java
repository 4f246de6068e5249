/*
 * Describes one change made to a card in the wallet (rename, add, remove or set favorite), each
 * carrying the full card response together with the edited card. The static factories fix the
 * update type and the selected and favorite values for each kind of change, and typeAdapter lets
 * Gson read and write these updates as JSON.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

public abstract class WalletUpdate implements Parcelable {

  public static WalletUpdate rename(EligibilityResponse allCards, EligibilityResponse.Card editedCard, String cardName) {
    // A rename sets both selected and paylibFavorite to true alongside the new name.
    return new AutoValue_WalletUpdate(UpdateType.RENAME, allCards, editedCard, cardName, true, true);
  }

  public static WalletUpdate addInWallet(EligibilityResponse allCards, EligibilityResponse.Card editedCard) {
    // Adding marks the card selected and leaves both the name and the favorite flag null.
    return new AutoValue_WalletUpdate(UpdateType.ADD_IN_WALLET, allCards, editedCard, null, true, null);
  }

  public static WalletUpdate removeFromWallet(EligibilityResponse allCards, EligibilityResponse.Card editedCard) {
    // Removal marks the card as not selected, with the name and the favorite flag left null.
    return new AutoValue_WalletUpdate(UpdateType.REMOVE_FROM_WALLET, allCards, editedCard, null, false, null);
  }

  public static WalletUpdate favorite(EligibilityResponse allCards, EligibilityResponse.Card editedCard, boolean isFavorite) {
    // The card stays selected and paylibFavorite carries the caller's value, so the same factory
    // both sets and clears the favorite.
    return new AutoValue_WalletUpdate(UpdateType.FAVORITE, allCards, editedCard, null, true, isFavorite);
  }

  public abstract UpdateType getType();

  public abstract EligibilityResponse getAllCards();

  public abstract EligibilityResponse.Card getEditedCard();

  public abstract String getCardName();

  public abstract Boolean getSelected();

  public abstract Boolean getPaylibFavorite();

	/*
	add JSON support with auto value
	 */

  public static TypeAdapter<WalletUpdate> typeAdapter(Gson gson) {
    // Each call returns a new adapter bound to the given Gson, starting with its own empty set of
    // cached delegates.
    return new $AutoValue_WalletUpdate.WalletUpdateTypeAdapter(gson);
  }

  public enum UpdateType {
    RENAME,
    ADD_IN_WALLET,
    REMOVE_FROM_WALLET,
    FAVORITE
  }
}
