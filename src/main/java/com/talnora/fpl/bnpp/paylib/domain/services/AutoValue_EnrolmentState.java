/*
 * Parcels the enrolment state. The four reference fields go through writeValue, which records a
 * type tag with each value and so accepts null. idTransaction is written as a plain int, and
 * createFromParcel reads all five in the same order.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;


/** The value class of EnrolmentState, parcelled field by field in constructor order. */
final class AutoValue_EnrolmentState extends $AutoValue_EnrolmentState {

  public static final Parcelable.Creator<AutoValue_EnrolmentState> CREATOR = new Parcelable.Creator<AutoValue_EnrolmentState>() {
    @Override
    public AutoValue_EnrolmentState createFromParcel(Parcel in) {
      // readValue uses this loader to resolve any class-typed value it meets, such as elements
      // inside the list.
      ClassLoader loader = AutoValue_EnrolmentState.class.getClassLoader();
      return new AutoValue_EnrolmentState(
          (String) in.readValue(loader),
          (String) in.readValue(loader),
          (List<String>) in.readValue(loader),
          (String) in.readValue(loader),
          in.readInt());
    }

    @Override
    public AutoValue_EnrolmentState[] newArray(int size) {
      return new AutoValue_EnrolmentState[size];
    }
  };

  AutoValue_EnrolmentState(
      String email,
      String password,
      List<String> cardsIdList,
      String favoriteCardId,
      int idTransaction) {
    super(email, password, cardsIdList, favoriteCardId, idTransaction);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type, which lets a null email, password, list or
    // favorite card id travel and come back as null.
    dest.writeValue(email);
    dest.writeValue(password);
    dest.writeValue(cardsIdList);
    dest.writeValue(favoriteCardId);
    // Written last as a primitive int; the Creator reads it last with readInt.
    dest.writeInt(idTransaction);
  }
}
