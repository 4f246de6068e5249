/*
 * Supplies StrongAuthenticationFlags from TransferModule.provideSepaConfirmationInfrastructure().
 * get() and the static provide() share one path that calls the module each time and rejects a null
 * return with NullPointerException, so this factory never hands out null and never caches.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationFlags;

public final class SepaConfirmationFactory implements Factory<StrongAuthenticationFlags> {
    public final TransferModule module;

    public SepaConfirmationFactory(TransferModule module) {
        this.module = module;
    }

    public static SepaConfirmationFactory create(TransferModule module) {
        return new SepaConfirmationFactory(module);
    }

    @Override
    public StrongAuthenticationFlags get() {
        return provide(module);
    }

    public static StrongAuthenticationFlags provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSepaConfirmationInfrastructure());
    }
}
