package fr.lorveto.kyc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.infrastructure.KycView;

public final class KycInfrastructureFactory {
    /**
     * Exposes the holder's KycView, passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static KycView provideInfrastructure(KycViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
