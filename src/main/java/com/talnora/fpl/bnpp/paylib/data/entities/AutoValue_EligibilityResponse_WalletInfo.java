/*
 * Parcelable value for the wallet part of an eligibility response. writeToParcel writes the five
 * strings held by the superclass with writeValue, and CREATOR reads them back with readValue in
 * the same order to call the constructor. Each value carries a type tag, so a null field comes
 * back as null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;


/** The value class of EligibilityResponse.WalletInfo, parcelled field by field in constructor order. */
final class AutoValue_EligibilityResponse_WalletInfo extends $AutoValue_EligibilityResponse_WalletInfo {

  public static final Parcelable.Creator<AutoValue_EligibilityResponse_WalletInfo> CREATOR = new Parcelable.Creator<AutoValue_EligibilityResponse_WalletInfo>() {
    @Override
    public AutoValue_EligibilityResponse_WalletInfo createFromParcel(Parcel in) {
      ClassLoader loader = AutoValue_EligibilityResponse_WalletInfo.class.getClassLoader();
      // The five reads land by position on reference, email, status, statusCode and
      // authenticationMode. Since all five are strings, reordering one side would swap fields
      // silently instead of failing.
      return new AutoValue_EligibilityResponse_WalletInfo(
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader));
    }

    @Override
    public AutoValue_EligibilityResponse_WalletInfo[] newArray(int size) {
      return new AutoValue_EligibilityResponse_WalletInfo[size];
    }
  };

  AutoValue_EligibilityResponse_WalletInfo(
      String reference,
      String email,
      String status,
      String statusCode,
      String authenticationMode) {
    super(reference, email, status, statusCode, authenticationMode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(reference);
    dest.writeValue(email);
    dest.writeValue(status);
    dest.writeValue(statusCode);
    dest.writeValue(authenticationMode);
  }
}
