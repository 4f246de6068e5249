package fr.lorveto.kyc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.infrastructure.KycScreenView;

public final class KycServiceFactory implements Factory<KycScreenView> {
    /**
     * Returns the holder's KycScreenView, checked with Preconditions.e.
     */
    public static KycScreenView provideService(KycScreenViewHolder holder) {
        return Preconditions.e(holder.getView());
    }
}
