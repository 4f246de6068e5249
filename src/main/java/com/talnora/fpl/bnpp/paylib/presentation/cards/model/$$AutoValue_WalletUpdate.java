/*
 * Holds the six values of a wallet update as immutable fields, rejecting null for the update type,
 * the full card response and the edited card while letting the card name and both flags be null.
 * Getters return the fields as stored, and equals, hashCode and toString all cover the same six
 * values, so two updates built from equal values behave as the same key in sets and maps.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.model;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

abstract class $$AutoValue_WalletUpdate extends WalletUpdate {

  public final WalletUpdate.UpdateType type;

  public final EligibilityResponse allCards;

  public final EligibilityResponse.Card editedCard;

  public final String cardName;

  public final Boolean selected;

  public final Boolean paylibFavorite;

  public $$AutoValue_WalletUpdate(
      WalletUpdate.UpdateType type,
      EligibilityResponse allCards,
      EligibilityResponse.Card editedCard,
      String cardName,
      Boolean selected,
      Boolean paylibFavorite) {
    // Each required value is checked before it is stored, so a null throws NullPointerException
    // naming that field before the object can be used; the last three values are optional and
    // stored as given.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (allCards == null) {
      throw new NullPointerException("Null allCards");
    }
    this.allCards = allCards;
    if (editedCard == null) {
      throw new NullPointerException("Null editedCard");
    }
    this.editedCard = editedCard;
    this.cardName = cardName;
    this.selected = selected;
    this.paylibFavorite = paylibFavorite;
  }

  @Override
  public WalletUpdate.UpdateType getType() {
    return type;
  }

  @Override
  public EligibilityResponse getAllCards() {
    return allCards;
  }

  @Override
  public EligibilityResponse.Card getEditedCard() {
    return editedCard;
  }

  @Override
  public String getCardName() {
    return cardName;
  }

  @Override
  public Boolean getSelected() {
    return selected;
  }

  @Override
  public Boolean getPaylibFavorite() {
    return paylibFavorite;
  }

  @Override
  public String toString() {
    return "WalletUpdate{"
        + "type=" + type + ", "
        + "allCards=" + allCards + ", "
        + "editedCard=" + editedCard + ", "
        + "cardName=" + cardName + ", "
        + "selected=" + selected + ", "
        + "paylibFavorite=" + paylibFavorite
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WalletUpdate) {
      WalletUpdate that = (WalletUpdate) o;
      // Matches any WalletUpdate through its getters, not only this class, so another subclass
      // holding equal values is equal too; an optional field counts as equal when both sides are
      // null.
      return (this.type.equals(that.getType()))
           && (this.allCards.equals(that.getAllCards()))
           && (this.editedCard.equals(that.getEditedCard()))
           && ((this.cardName == null) ? (that.getCardName() == null) : this.cardName.equals(that.getCardName()))
           && ((this.selected == null) ? (that.getSelected() == null) : this.selected.equals(that.getSelected()))
           && ((this.paylibFavorite == null) ? (that.getPaylibFavorite() == null) : this.paylibFavorite.equals(that.getPaylibFavorite()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in a fixed order by multiplying by 1000003 and XOR-ing in each hash, with a
    // null optional field adding 0. Starting from 1, the first multiply gives 1000003 before the
    // type's hash is mixed in; because order matters, the same values placed in different fields
    // usually hash differently.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= allCards.hashCode();
    h *= 1000003;
    h ^= editedCard.hashCode();
    h *= 1000003;
    h ^= (cardName == null) ? 0 : cardName.hashCode();
    h *= 1000003;
    h ^= (selected == null) ? 0 : selected.hashCode();
    h *= 1000003;
    h ^= (paylibFavorite == null) ? 0 : paylibFavorite.hashCode();
    return h;
  }

}
