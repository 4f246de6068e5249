/*
 * Static provider method that gives Dagger the CoercionScreenNavigator held by a
 * GlobalSolicitationViewHolder. It throws if that view is null when injection happens.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;

public final class IpeGatewayFactory {
    /**
     * Returns the holder's CoercionScreenNavigator, checked with Preconditions.checkNotNullFromProvides.
     */
    public static CoercionScreenNavigator provideGateway(GlobalSolicitationViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
