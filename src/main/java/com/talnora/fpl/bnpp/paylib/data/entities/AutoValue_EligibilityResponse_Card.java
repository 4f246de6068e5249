/*
 * The Parcelable value class of EligibilityResponse.Card. All 17 fields, including the two
 * Booleans, go through writeValue and readValue, so null survives a round trip. The order of the
 * reads in CREATOR must match the order of the writes in writeToParcel, which is constructor
 * order.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;


/** The value class of EligibilityResponse.Card, parcelled field by field in constructor order. */
final class AutoValue_EligibilityResponse_Card extends $AutoValue_EligibilityResponse_Card {

  /**
   * Android looks up this public static field named CREATOR to rebuild the card from a Parcel.
   */
  public static final Parcelable.Creator<AutoValue_EligibilityResponse_Card> CREATOR = new Parcelable.Creator<AutoValue_EligibilityResponse_Card>() {
    @Override
    public AutoValue_EligibilityResponse_Card createFromParcel(Parcel in) {
      // The loader is handed to readValue for each field.
      ClassLoader loader = AutoValue_EligibilityResponse_Card.class.getClassLoader();
      // The reads are 13 Strings, then selected and preferential as Booleans, then status and
      // hceVisualCode. Moving any one of them shifts every later field.
      return new AutoValue_EligibilityResponse_Card(
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (Boolean) in.readValue(loader),
          (Boolean) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader));
    }

    @Override
    public AutoValue_EligibilityResponse_Card[] newArray(int size) {
      return new AutoValue_EligibilityResponse_Card[size];
    }
  };

  AutoValue_EligibilityResponse_Card(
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
    super(cardId, personalLabel, cardLabel, genericLabel, cypheredAccountNumber, cardType, debitType, cardVisual, css, expirationDate, supportTypeAccount, supportAccount, cypheredSupportType, selected, preferential, status, hceVisualCode);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the card writes no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Keep this order in step with CREATOR. Writing selected as a Boolean value keeps a null
    // distinct from false, unlike the int encoding used for the primitive fields of
    // EligibilityResponse.
    dest.writeValue(cardId);
    dest.writeValue(personalLabel);
    dest.writeValue(cardLabel);
    dest.writeValue(genericLabel);
    dest.writeValue(cypheredAccountNumber);
    dest.writeValue(cardType);
    dest.writeValue(debitType);
    dest.writeValue(cardVisual);
    dest.writeValue(css);
    dest.writeValue(expirationDate);
    dest.writeValue(supportTypeAccount);
    dest.writeValue(supportAccount);
    dest.writeValue(cypheredSupportType);
    dest.writeValue(selected);
    dest.writeValue(preferential);
    dest.writeValue(status);
    dest.writeValue(hceVisualCode);
  }
}
