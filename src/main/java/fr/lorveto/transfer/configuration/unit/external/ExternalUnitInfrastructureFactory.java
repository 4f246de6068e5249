/*
 * Supplies the ExternalTransferScreen obtained from a UnitExternalViewHolder to dependency
 * injection, and rejects a null result.
 */
package fr.lorveto.transfer.configuration.unit.external;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferScreen;

public final class ExternalUnitInfrastructureFactory {
    public static ExternalTransferScreen provideExternalUnitInfrastructure(UnitExternalViewHolder unitExternalViewHolder) {
        // The holder's getter is named getUnitExternalTransferConfigurationView, yet the returned
        // type is ExternalTransferScreen, and null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(unitExternalViewHolder.getUnitExternalTransferConfigurationView());
    }
}
