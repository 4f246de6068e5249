/*
 * Supplies the InternalTransferView obtained from an InternalTransferViewHolder to dependency
 * injection, and rejects a null result.
 */
package fr.lorveto.transfer.configuration.unit.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferView;

public final class InternalUnitFactory {
    public static InternalTransferView provideInternalUnit(InternalTransferViewHolder internalTransferViewHolder) {
        // A null view throws NullPointerException rather than reaching consumers.
        return Preconditions.checkNotNullFromProvides(internalTransferViewHolder.getView());
    }
}
