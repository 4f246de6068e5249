package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoView;

public final class PersonalInfoFactory implements Factory<PersonalInfoView> {
    /**
     * Returns the holder's PersonalInfoView, checked with Preconditions.e.
     */
    public static PersonalInfoView providePersonalInfo(PersonalInfoViewHolder holder) {
        return Preconditions.e(holder.getView());
    }
}
