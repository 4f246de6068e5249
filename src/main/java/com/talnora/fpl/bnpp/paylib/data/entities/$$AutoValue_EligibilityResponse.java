/*
 * Immutable value holder for an eligibility answer: a user, a list of cards, wallet info, three
 * strings and three flags. All are set once by the constructor and exposed through getters, with
 * value-based equals, hashCode and toString. No argument is checked, so any reference field can be
 * null. The cards list is kept as the very list passed in.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import java.util.List;

abstract class $$AutoValue_EligibilityResponse extends EligibilityResponse {

  public final EligibilityResponse.User user;

  public final List<EligibilityResponse.Card> cards;

  public final EligibilityResponse.WalletInfo walletInfo;

  public final String generalConditionUrl;

  public final String walletExist;

  /**
   * This is a boxed Boolean, unlike the two primitive flags below, so it can be null and is
   * compared null-safely in equals.
   */
  public final Boolean hasP2p;

  public final boolean checkKeypass;

  public final boolean allowDigitalKey;

  public $$AutoValue_EligibilityResponse(
      EligibilityResponse.User user,
      List<EligibilityResponse.Card> cards,
      EligibilityResponse.WalletInfo walletInfo,
      String generalConditionUrl,
      String walletExist,
      Boolean hasP2p,
      boolean checkKeypass,
      boolean allowDigitalKey) {
    this.user = user;
    this.cards = cards;
    this.walletInfo = walletInfo;
    this.generalConditionUrl = generalConditionUrl;
    this.walletExist = walletExist;
    this.hasP2p = hasP2p;
    this.checkKeypass = checkKeypass;
    this.allowDigitalKey = allowDigitalKey;
  }

  @Override
  public EligibilityResponse.User getUser() {
    return user;
  }

  @Override
  public List<EligibilityResponse.Card> getCards() {
    return cards;
  }

  @Override
  public EligibilityResponse.WalletInfo getWalletInfo() {
    return walletInfo;
  }

  /**
   * The getter names differ from the field names: getReference returns generalConditionUrl,
   * getState walletExist, getAccepted hasP2p, isActive checkKeypass and isEligible
   * allowDigitalKey. equals pairs each field with these same getters.
   */
  @Override
  public String getReference() {
    return generalConditionUrl;
  }

  @Override
  public String getState() {
    return walletExist;
  }

  @Override
  public Boolean getAccepted() {
    return hasP2p;
  }

  @Override
  public boolean isActive() {
    return checkKeypass;
  }

  @Override
  public boolean isEligible() {
    return allowDigitalKey;
  }

  @Override
  public String toString() {
    return "EligibilityResponse{"
        + "user=" + user + ", "
        + "cards=" + cards + ", "
        + "walletInfo=" + walletInfo + ", "
        + "generalConditionUrl=" + generalConditionUrl + ", "
        + "walletExist=" + walletExist + ", "
        + "hasP2p=" + hasP2p + ", "
        + "checkKeypass=" + checkKeypass + ", "
        + "allowDigitalKey=" + allowDigitalKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EligibilityResponse) {
      EligibilityResponse that = (EligibilityResponse) o;
      // Matches any EligibilityResponse by its getter values. Each nullable field counts as equal
      // only when both sides are null or both are equal, so two responses with null users and
      // identical remaining fields are equal.
      return ((this.user == null) ? (that.getUser() == null) : this.user.equals(that.getUser()))
           && ((this.cards == null) ? (that.getCards() == null) : this.cards.equals(that.getCards()))
           && ((this.walletInfo == null) ? (that.getWalletInfo() == null) : this.walletInfo.equals(that.getWalletInfo()))
           && ((this.generalConditionUrl == null) ? (that.getReference() == null) : this.generalConditionUrl.equals(that.getReference()))
           && ((this.walletExist == null) ? (that.getState() == null) : this.walletExist.equals(that.getState()))
           && ((this.hasP2p == null) ? (that.getAccepted() == null) : this.hasP2p.equals(that.getAccepted()))
           && (this.checkKeypass == that.isActive())
           && (this.allowDigitalKey == that.isEligible());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    h ^= (cards == null) ? 0 : cards.hashCode();
    h *= 1000003;
    h ^= (walletInfo == null) ? 0 : walletInfo.hashCode();
    h *= 1000003;
    h ^= (generalConditionUrl == null) ? 0 : generalConditionUrl.hashCode();
    h *= 1000003;
    h ^= (walletExist == null) ? 0 : walletExist.hashCode();
    h *= 1000003;
    h ^= (hasP2p == null) ? 0 : hasP2p.hashCode();
    h *= 1000003;
    // Booleans are hashed as 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    // Each step multiplies by 1000003 before mixing in the next field, so field order affects the
    // result.
    h ^= checkKeypass ? 1231 : 1237;
    h *= 1000003;
    h ^= allowDigitalKey ? 1231 : 1237;
    return h;
  }

}
