/*
 * Immutable value holder for one eligible card with seventeen fields. The constructor rejects null
 * for fourteen of them, throwing a NullPointerException that names the first null argument in
 * parameter order, and accepts null only for personalLabel, cypheredSupportType and hceVisualCode.
 * equals and hashCode rely on that split: they use the fourteen required fields directly and guard
 * only the three optional ones. Getters map to fields under different names, so check that mapping
 * before changing either side.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

abstract class $$AutoValue_EligibilityResponse_Card extends EligibilityResponse.Card {

  public final String cardId;

  public final String personalLabel;

  public final String cardLabel;

  public final String genericLabel;

  public final String cypheredAccountNumber;

  public final String cardType;

  public final String debitType;

  public final String cardVisual;

  public final String css;

  public final String expirationDate;

  public final String supportTypeAccount;

  public final String supportAccount;

  public final String cypheredSupportType;

  public final Boolean selected;

  public final Boolean preferential;

  public final String status;

  public final String hceVisualCode;

  /**
   * Arguments follow field order and callers pass all seventeen by position, so swapping two
   * String arguments still compiles and goes unnoticed.
   */
  public $$AutoValue_EligibilityResponse_Card(
      String cardId,
      String personalLabel,
      String cardLabel,
      String genericLabel,
      String cypheredAccountNumber,
      String cardType,
      String debitType,
      String cardVisual,
      String css,
      String expirationDate,
      String supportTypeAccount,
      String supportAccount,
      String cypheredSupportType,
      Boolean selected,
      Boolean preferential,
      String status,
      String hceVisualCode) {
    // Checks run in parameter order, so with both cardId and status null the message is "Null
    // cardId"; once any check throws, no instance is produced.
    if (cardId == null) {
      throw new NullPointerException("Null cardId");
    }
    this.cardId = cardId;
    // personalLabel is optional and is stored without a check.
    this.personalLabel = personalLabel;
    if (cardLabel == null) {
      throw new NullPointerException("Null cardLabel");
    }
    this.cardLabel = cardLabel;
    if (genericLabel == null) {
      throw new NullPointerException("Null genericLabel");
    }
    this.genericLabel = genericLabel;
    if (cypheredAccountNumber == null) {
      throw new NullPointerException("Null cypheredAccountNumber");
    }
    this.cypheredAccountNumber = cypheredAccountNumber;
    if (cardType == null) {
      throw new NullPointerException("Null cardType");
    }
    this.cardType = cardType;
    if (debitType == null) {
      throw new NullPointerException("Null debitType");
    }
    this.debitType = debitType;
    if (cardVisual == null) {
      throw new NullPointerException("Null cardVisual");
    }
    this.cardVisual = cardVisual;
    if (css == null) {
      throw new NullPointerException("Null css");
    }
    this.css = css;
    if (expirationDate == null) {
      throw new NullPointerException("Null expirationDate");
    }
    this.expirationDate = expirationDate;
    if (supportTypeAccount == null) {
      throw new NullPointerException("Null supportTypeAccount");
    }
    this.supportTypeAccount = supportTypeAccount;
    if (supportAccount == null) {
      throw new NullPointerException("Null supportAccount");
    }
    this.supportAccount = supportAccount;
    // cypheredSupportType is optional, as is hceVisualCode below.
    this.cypheredSupportType = cypheredSupportType;
    // selected and preferential are boxed Booleans but still required, so callers must pass
    // Boolean.TRUE or Boolean.FALSE rather than null.
    if (selected == null) {
      throw new NullPointerException("Null selected");
    }
    this.selected = selected;
    if (preferential == null) {
      throw new NullPointerException("Null preferential");
    }
    this.preferential = preferential;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.hceVisualCode = hceVisualCode;
  }

  @Override
  public String getId() {
    return cardId;
  }

  /**
   * getCardType returns personalLabel, not the cardType field; cardType is exposed through
   * getOwner.
   */
  @Override
  public String getCardType() {
    return personalLabel;
  }

  @Override
  public String getCode() {
    return cardLabel;
  }

  @Override
  public String getHolderId() {
    return genericLabel;
  }

  @Override
  public String getMaskedNumber() {
    return cypheredAccountNumber;
  }

  @Override
  public String getOwner() {
    return cardType;
  }

  /**
   * getExpiry returns debitType, while expirationDate is read through getDateText.
   */
  @Override
  public String getExpiry() {
    return debitType;
  }

  @Override
  public String getBrand() {
    return cardVisual;
  }

  /**
   * getStatus returns css; the status field is exposed through getHolderName.
   */
  @Override
  public String getStatus() {
    return css;
  }

  @Override
  public String getDateText() {
    return expirationDate;
  }

  @Override
  public String getLabel() {
    return supportTypeAccount;
  }

  @Override
  public String getType() {
    return supportAccount;
  }

  @Override
  public String getNumber() {
    return cypheredSupportType;
  }

  /**
   * isDefault returns selected and isExpired returns preferential; neither is ever null, because
   * the constructor requires both.
   */
  @Override
  public Boolean isDefault() {
    return selected;
  }

  @Override
  public Boolean isExpired() {
    return preferential;
  }

  @Override
  public String getHolderName() {
    return status;
  }

  @Override
  public String getValue() {
    return hceVisualCode;
  }

  @Override
  public String toString() {
    // Prints every field under its field name, not its getter name.
    return "Card{"
        + "cardId=" + cardId + ", "
        + "personalLabel=" + personalLabel + ", "
        + "cardLabel=" + cardLabel + ", "
        + "genericLabel=" + genericLabel + ", "
        + "cypheredAccountNumber=" + cypheredAccountNumber + ", "
        + "cardType=" + cardType + ", "
        + "debitType=" + debitType + ", "
        + "cardVisual=" + cardVisual + ", "
        + "css=" + css + ", "
        + "expirationDate=" + expirationDate + ", "
        + "supportTypeAccount=" + supportTypeAccount + ", "
        + "supportAccount=" + supportAccount + ", "
        + "cypheredSupportType=" + cypheredSupportType + ", "
        + "selected=" + selected + ", "
        + "preferential=" + preferential + ", "
        + "status=" + status + ", "
        + "hceVisualCode=" + hceVisualCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EligibilityResponse.Card) {
      EligibilityResponse.Card that = (EligibilityResponse.Card) o;
      // Required fields call equals without a null guard, because the constructor keeps them
      // non-null; if the other card's getter returns null, String.equals or Boolean.equals just
      // yields false. Only personalLabel, cypheredSupportType and hceVisualCode use the null-safe
      // form, where null matches only null.
      return (this.cardId.equals(that.getId()))
           && ((this.personalLabel == null) ? (that.getCardType() == null) : this.personalLabel.equals(that.getCardType()))
           && (this.cardLabel.equals(that.getCode()))
           && (this.genericLabel.equals(that.getHolderId()))
           && (this.cypheredAccountNumber.equals(that.getMaskedNumber()))
           && (this.cardType.equals(that.getOwner()))
           && (this.debitType.equals(that.getExpiry()))
           && (this.cardVisual.equals(that.getBrand()))
           && (this.css.equals(that.getStatus()))
           && (this.expirationDate.equals(that.getDateText()))
           && (this.supportTypeAccount.equals(that.getLabel()))
           && (this.supportAccount.equals(that.getType()))
           && ((this.cypheredSupportType == null) ? (that.getNumber() == null) : this.cypheredSupportType.equals(that.getNumber()))
           && (this.selected.equals(that.isDefault()))
           && (this.preferential.equals(that.isExpired()))
           && (this.status.equals(that.getHolderName()))
           && ((this.hceVisualCode == null) ? (that.getValue() == null) : this.hceVisualCode.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The same invariant applies here: the required fields are hashed directly, while each of the
    // three optional fields contributes 0 when null, after the usual multiply by 1000003.
    h ^= cardId.hashCode();
    h *= 1000003;
    h ^= (personalLabel == null) ? 0 : personalLabel.hashCode();
    h *= 1000003;
    h ^= cardLabel.hashCode();
    h *= 1000003;
    h ^= genericLabel.hashCode();
    h *= 1000003;
    h ^= cypheredAccountNumber.hashCode();
    h *= 1000003;
    h ^= cardType.hashCode();
    h *= 1000003;
    h ^= debitType.hashCode();
    h *= 1000003;
    h ^= cardVisual.hashCode();
    h *= 1000003;
    h ^= css.hashCode();
    h *= 1000003;
    h ^= expirationDate.hashCode();
    h *= 1000003;
    h ^= supportTypeAccount.hashCode();
    h *= 1000003;
    h ^= supportAccount.hashCode();
    h *= 1000003;
    h ^= (cypheredSupportType == null) ? 0 : cypheredSupportType.hashCode();
    h *= 1000003;
    h ^= selected.hashCode();
    h *= 1000003;
    h ^= preferential.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= (hceVisualCode == null) ? 0 : hceVisualCode.hashCode();
    return h;
  }

}
