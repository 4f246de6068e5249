/*
 * Makes a wallet update Parcelable: the type is written as its enum name, the card response and
 * the edited card as nested parcelables, and each optional field is preceded by an int marker, 1
 * for null and 0 when a value follows. createFromParcel reads everything back in the same order
 * and rebuilds the update through the constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

final class AutoValue_WalletUpdate extends $AutoValue_WalletUpdate {

    public AutoValue_WalletUpdate(
            WalletUpdate.UpdateType type, EligibilityResponse allCards, EligibilityResponse.Card editedCard,
            String cardName, Boolean selected, Boolean paylibFavorite) {
        super(type, allCards, editedCard, cardName, selected, paylibFavorite);
    }

    public static final Parcelable.Creator<AutoValue_WalletUpdate> CREATOR = new Parcelable.Creator<AutoValue_WalletUpdate>() {
        @Override
        public AutoValue_WalletUpdate createFromParcel(Parcel in) {
            return new AutoValue_WalletUpdate(
                    WalletUpdate.UpdateType.valueOf(in.readString()),
                    in.readParcelable(WalletUpdate.class.getClassLoader()),
                    in.readParcelable(WalletUpdate.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null, // isNull check, null = 1 if null
                    in.readInt() == 0 ? in.readInt() == 1 : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null
            );
        }

        @Override
        public AutoValue_WalletUpdate[] newArray(int size) {
            return new AutoValue_WalletUpdate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getType().name());
        dest.writeParcelable(getAllCards(), flags);
        dest.writeParcelable(getEditedCard(), flags);
        // The marker keeps a null name apart from a present one, so null survives the round trip
        // instead of being read as a value.
        if (getCardName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCardName());
        }
        if (getSelected() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSelected() ? 1 : 0);
        }
        if (getPaylibFavorite() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getPaylibFavorite() ? 1 : 0);
        }
    }
}
