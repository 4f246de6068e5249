/*
 * Static provider method that exposes a DashboardViewHolder's KycAwarenessView to Dagger.
 * Injection fails if the holder's view is still null.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessView;

public final class IpeInfrastructureFactory {
    /**
     * Supplies the dashboard holder's KycAwarenessView, checked with Preconditions.checkNotNullFromProvides.
     */
    public static KycAwarenessView provideInfrastructure(DashboardViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
