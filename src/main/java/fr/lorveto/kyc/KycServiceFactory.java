/*
 * Static provider method that gives Dagger the KycScreenView from a KycScreenViewHolder. It throws
 * if the holder has no view yet.
 */
package fr.lorveto.kyc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.infrastructure.KycScreenView;

public final class KycServiceFactory {
    /**
     * Returns the holder's KycScreenView, checked with Preconditions.checkNotNullFromProvides.
     */
    public static KycScreenView provideService(KycScreenViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
