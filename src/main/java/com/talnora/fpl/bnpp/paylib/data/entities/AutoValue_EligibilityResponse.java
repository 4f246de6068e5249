/*
 * The Parcelable value class of EligibilityResponse. writeToParcel writes its eight fields in
 * constructor order, and CREATOR reads them back in that same order, so the two must always change
 * together. The nullable fields go through writeValue and readValue; the two primitive booleans go
 * through writeInt and readInt.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;


/** The value class of EligibilityResponse, parcelled field by field in constructor order. */
final class AutoValue_EligibilityResponse extends $AutoValue_EligibilityResponse {

  /**
   * Android finds the Parcelable creator through this public static field named CREATOR.
   */
  public static final Parcelable.Creator<AutoValue_EligibilityResponse> CREATOR = new Parcelable.Creator<AutoValue_EligibilityResponse>() {
    @Override
    public AutoValue_EligibilityResponse createFromParcel(Parcel in) {
      // The class loader is passed to readValue so it can load the classes of the nested values.
      ClassLoader loader = AutoValue_EligibilityResponse.class.getClassLoader();
      return new AutoValue_EligibilityResponse(
          (EligibilityResponse.User) in.readValue(loader),
          (List<EligibilityResponse.Card>) in.readValue(loader),
          (EligibilityResponse.WalletInfo) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (Boolean) in.readValue(loader),
          in.readInt() == 1,
          in.readInt() == 1);
    }

    @Override
    public AutoValue_EligibilityResponse[] newArray(int size) {
      return new AutoValue_EligibilityResponse[size];
    }
  };

  AutoValue_EligibilityResponse(
      EligibilityResponse.User user,
      List<EligibilityResponse.Card> cards,
      EligibilityResponse.WalletInfo walletInfo,
      String generalConditionUrl,
      String walletExist,
      Boolean hasP2p,
      boolean checkKeypass,
      boolean allowDigitalKey) {
    super(user, cards, walletInfo, generalConditionUrl, walletExist, hasP2p, checkKeypass, allowDigitalKey);
  }

  @Override
  public int describeContents() {
    // Returns 0 because nothing here writes a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue records a type tag with each value, so null and the boxed hasP2p survive a round
    // trip.
    dest.writeValue(user);
    dest.writeValue(cards);
    dest.writeValue(walletInfo);
    dest.writeValue(generalConditionUrl);
    dest.writeValue(walletExist);
    dest.writeValue(hasP2p);
    // Written as 1 or 0, matching the readInt() == 1 checks in CREATOR.
    dest.writeInt(checkKeypass ? 1 : 0);
    dest.writeInt(allowDigitalKey ? 1 : 0);
  }
}
