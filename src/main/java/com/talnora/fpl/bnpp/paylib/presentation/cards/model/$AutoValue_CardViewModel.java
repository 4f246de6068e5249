/*
 * Holds the display state for one card as immutable fields: the card itself, whether it is the
 * favorite, a message number, a label and four permission flags. Only the card and the label can
 * be null-checked, since the other six are primitives. Equality and hashing cover all eight
 * fields, while CardViewModel's compareTo looks only at the card, so two models can compare as 0
 * and still not be equal.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.model;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

abstract class $AutoValue_CardViewModel extends CardViewModel {

  public final EligibilityResponse.Card paylibCard;

  public final boolean paylibFavorite;

  public final int favoriteMsg;

  public final String label;

  public final boolean enabled;

  public final boolean canBecomeFavorite;

  public final boolean canBeRenamed;

  public final boolean canBeRemoved;

  public $AutoValue_CardViewModel(
      EligibilityResponse.Card paylibCard,
      boolean paylibFavorite,
      int favoriteMsg,
      String label,
      boolean enabled,
      boolean canBecomeFavorite,
      boolean canBeRenamed,
      boolean canBeRemoved) {
    // A null card or label throws NullPointerException naming the field, so getPaylibCard and
    // getLabel never return null and compareTo can call into the card without a check.
    if (paylibCard == null) {
      throw new NullPointerException("Null paylibCard");
    }
    this.paylibCard = paylibCard;
    this.paylibFavorite = paylibFavorite;
    this.favoriteMsg = favoriteMsg;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    this.enabled = enabled;
    this.canBecomeFavorite = canBecomeFavorite;
    this.canBeRenamed = canBeRenamed;
    this.canBeRemoved = canBeRemoved;
  }

  @Override
  public EligibilityResponse.Card getPaylibCard() {
    return paylibCard;
  }

  @Override
  public boolean getPaylibFavorite() {
    return paylibFavorite;
  }

  @Override
  public int getFavoriteMsg() {
    return favoriteMsg;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public boolean getEnabled() {
    return enabled;
  }

  @Override
  public boolean getCanBecomeFavorite() {
    return canBecomeFavorite;
  }

  @Override
  public boolean getCanBeRenamed() {
    return canBeRenamed;
  }

  @Override
  public boolean getCanBeRemoved() {
    return canBeRemoved;
  }

  @Override
  public String toString() {
    return "CardViewModel{"
        + "paylibCard=" + paylibCard + ", "
        + "paylibFavorite=" + paylibFavorite + ", "
        + "favoriteMsg=" + favoriteMsg + ", "
        + "label=" + label + ", "
        + "enabled=" + enabled + ", "
        + "canBecomeFavorite=" + canBecomeFavorite + ", "
        + "canBeRenamed=" + canBeRenamed + ", "
        + "canBeRemoved=" + canBeRemoved
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardViewModel) {
      CardViewModel that = (CardViewModel) o;
      // Primitives are compared with == and the card and label with equals; any CardViewModel, not
      // only this class, matches when its getters return the same eight values.
      return this.paylibCard.equals(that.getPaylibCard())
           && this.paylibFavorite == that.getPaylibFavorite()
           && this.favoriteMsg == that.getFavoriteMsg()
           && this.label.equals(that.getLabel())
           && this.enabled == that.getEnabled()
           && this.canBecomeFavorite == that.getCanBecomeFavorite()
           && this.canBeRenamed == that.getCanBeRenamed()
           && this.canBeRemoved == that.getCanBeRemoved();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= paylibCard.hashCode();
    h *= 1000003;
    // Each boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses,
    // while favoriteMsg is XOR-ed in as its raw int.
    h ^= paylibFavorite ? 1231 : 1237;
    h *= 1000003;
    h ^= favoriteMsg;
    h *= 1000003;
    h ^= label.hashCode();
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= canBecomeFavorite ? 1231 : 1237;
    h *= 1000003;
    h ^= canBeRenamed ? 1231 : 1237;
    h *= 1000003;
    h ^= canBeRemoved ? 1231 : 1237;
    return h;
  }

}
