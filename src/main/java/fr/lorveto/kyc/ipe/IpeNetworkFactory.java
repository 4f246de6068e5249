/*
 * Static provider method that passes a PrioritySolicitationViewHolder's KycAwarenessUi to Dagger.
 * It throws through the provides check when the holder has no view yet.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessUi;

public final class IpeNetworkFactory {
    /**
     * Returns the priority solicitation holder's KycAwarenessUi, checked with Preconditions.checkNotNullFromProvides.
     */
    public static KycAwarenessUi provideNetwork(PrioritySolicitationViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
