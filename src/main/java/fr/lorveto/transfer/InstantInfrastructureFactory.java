/*
 * Supplies the TransferAmount returned by TransferModule.provideInstantTransferInfrastructure().
 * Each get() calls the module again through the static provide(), with no caching here, and a null
 * return fails with NullPointerException.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.instant.infrastructure.TransferAmount;

public final class InstantInfrastructureFactory implements Factory<TransferAmount> {
    public final TransferModule module;

    public InstantInfrastructureFactory(TransferModule module) {
        this.module = module;
    }

    public static InstantInfrastructureFactory create(TransferModule module) {
        return new InstantInfrastructureFactory(module);
    }

    @Override
    public TransferAmount get() {
        return provide(module);
    }

    public static TransferAmount provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideInstantTransferInfrastructure());
    }
}
