/*
 * Supplies the ExternalTransferView obtained from an ExternalViewHolder to dependency injection,
 * and rejects a null result.
 */
package fr.lorveto.transfer.configuration.unit.external;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferView;

public final class ExternalUnitFactory {
    public static ExternalTransferView provideExternalUnit(ExternalViewHolder externalViewHolder) {
        // A null view throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(externalViewHolder.getView());
    }
}
