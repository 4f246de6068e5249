/*
 * Static provider method that hands Dagger the PersonalInfoView kept by a PersonalInfoViewHolder.
 * Injection fails if that view is still null.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoView;

public final class PersonalInfoFactory {
    /**
     * Returns the holder's PersonalInfoView, checked with Preconditions.checkNotNullFromProvides.
     */
    public static PersonalInfoView providePersonalInfo(PersonalInfoViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
