/*
 * Parcelable value for a user of an eligibility response. writeToParcel flattens the ten fields
 * held by the superclass in constructor order, and CREATOR reads them back in that same order and
 * passes them to the constructor. The two flags travel as ints and the int field as a raw int.
 * Each string goes through writeValue and readValue, which tag the value with its type, so a null
 * string is written and read back as null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;


/** The value class of EligibilityResponse.User, parcelled field by field in constructor order. */
final class AutoValue_EligibilityResponse_User extends $AutoValue_EligibilityResponse_User {

  public static final Parcelable.Creator<AutoValue_EligibilityResponse_User> CREATOR = new Parcelable.Creator<AutoValue_EligibilityResponse_User>() {
    @Override
    public AutoValue_EligibilityResponse_User createFromParcel(Parcel in) {
      ClassLoader loader = AutoValue_EligibilityResponse_User.class.getClassLoader();
      // The reads must mirror writeToParcel one for one: two ints, four strings, an int, then
      // three strings. Swapping any pair on either side shifts every later field, for example
      // making readInt consume the type tag written for a string.
      return new AutoValue_EligibilityResponse_User(
          in.readInt() == 1,
          in.readInt() == 1,
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          in.readInt(),
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (String) in.readValue(loader));
    }

    @Override
    public AutoValue_EligibilityResponse_User[] newArray(int size) {
      return new AutoValue_EligibilityResponse_User[size];
    }
  };

  AutoValue_EligibilityResponse_User(
      boolean strongAuthentication,
      boolean strongAuthenticationEnrolled,
      String userId,
      String familyName,
      String firstName,
      String telephoneNumber,
      int codeOpNine,
      String email,
      String civility,
      String device) {
    super(strongAuthentication, strongAuthenticationEnrolled, userId, familyName, firstName, telephoneNumber, codeOpNine, email, civility, device);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // True is written as 1 and false as 0; on the read side only 1 counts as true, so a flag
    // round-trips unchanged.
    dest.writeInt(strongAuthentication ? 1 : 0);
    dest.writeInt(strongAuthenticationEnrolled ? 1 : 0);
    dest.writeValue(userId);
    dest.writeValue(familyName);
    dest.writeValue(firstName);
    dest.writeValue(telephoneNumber);
    dest.writeInt(codeOpNine);
    dest.writeValue(email);
    dest.writeValue(civility);
    dest.writeValue(device);
  }
}
