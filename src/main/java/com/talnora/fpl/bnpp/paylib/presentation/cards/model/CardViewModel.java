/*
 * Abstract card display model built through create, which returns the Parcelable concrete subclass
 * holding the eight values. Ordering comes from the card's own compareTo, so sorting a list of
 * these models sorts them by card.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.model;

import android.os.Parcelable;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

public abstract class CardViewModel implements Parcelable, Comparable<CardViewModel> {
  public static CardViewModel create(
      EligibilityResponse.Card paylibCard,
      boolean paylibFavorite,
      int favoriteMsg,
      String label,
      boolean enabled,
      boolean canBecomeFavorite,
      boolean canBeRenamed,
      boolean canBeRemoved) {
    return new AutoValue_CardViewModel(
        paylibCard, paylibFavorite, favoriteMsg, label, enabled, canBecomeFavorite, canBeRenamed, canBeRemoved
    );
  }

  public abstract EligibilityResponse.Card getPaylibCard();

  public abstract boolean getPaylibFavorite();

  public abstract int getFavoriteMsg();

  public abstract String getLabel();

  public abstract boolean getEnabled();

  public abstract boolean getCanBecomeFavorite();

  public abstract boolean getCanBeRenamed();

  public abstract boolean getCanBeRemoved();

  /**
   * Only the card takes part in the ordering; label, flags and message are ignored, so a sorted
   * set would treat two models for the same card as duplicates.
   */
  @Override public int compareTo(CardViewModel cardViewModel) {
    return getPaylibCard().compareTo(cardViewModel.getPaylibCard());
  }
}
