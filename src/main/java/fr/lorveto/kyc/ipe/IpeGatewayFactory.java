package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;

public final class IpeGatewayFactory implements Factory<CoercionScreenNavigator> {
    /**
     * Returns the holder's CoercionScreenNavigator, checked with Preconditions.e.
     */
    public static CoercionScreenNavigator provideGateway(GlobalSolicitationViewHolder holder) {
        return Preconditions.e(holder.getView());
    }
}
