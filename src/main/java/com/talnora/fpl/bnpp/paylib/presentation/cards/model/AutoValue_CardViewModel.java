/*
 * Makes the card display model Parcelable by writing its eight fields to a Parcel in a fixed order
 * and rebuilding it through the constructor from values read in that same order. Booleans are
 * carried as ints, 1 for true and 0 for false.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

final class AutoValue_CardViewModel extends $AutoValue_CardViewModel {

    public AutoValue_CardViewModel(
            EligibilityResponse.Card paylibCard,
            boolean paylibFavorite,
            int favoriteMsg,
            String label,
            boolean enabled,
            boolean canBecomeFavorite,
            boolean canBeRenamed,
            boolean canBeRemoved) {
        super(paylibCard, paylibFavorite, favoriteMsg, label, enabled, canBecomeFavorite, canBeRenamed, canBeRemoved);
    }

    /**
     * createFromParcel must read fields in exactly the order writeToParcel writes them; changing
     * the order in one without the other puts values into the wrong fields.
     */
    public static final Parcelable.Creator<AutoValue_CardViewModel> CREATOR = new Parcelable.Creator<AutoValue_CardViewModel>() {
        @Override
        public AutoValue_CardViewModel createFromParcel(Parcel in) {
            return new AutoValue_CardViewModel(
                    (EligibilityResponse.Card) in.readParcelable(CardViewModel.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_CardViewModel[] newArray(int size) {
            return new AutoValue_CardViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getPaylibCard(), flags);
        dest.writeInt(getPaylibFavorite() ? 1 : 0);
        dest.writeInt(getFavoriteMsg());
        // The label goes in with no null marker, which holds up because the constructor rejects a
        // null label, so one is always present.
        dest.writeString(getLabel());
        dest.writeInt(getEnabled() ? 1 : 0);
        dest.writeInt(getCanBecomeFavorite() ? 1 : 0);
        dest.writeInt(getCanBeRenamed() ? 1 : 0);
        dest.writeInt(getCanBeRemoved() ? 1 : 0);
    }
}
