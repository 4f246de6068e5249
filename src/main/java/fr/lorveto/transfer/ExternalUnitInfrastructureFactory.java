/*
 * Provides ExternalTransferState from TransferModule.provideExternalConfiguration(). The factory
 * stores only the module, and each get() goes through the static provide(), which calls the module
 * again and turns a null return into a NullPointerException. Any sharing of the state object is
 * decided by the module.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState;

public final class ExternalUnitInfrastructureFactory implements Factory<ExternalTransferState> {
    public final TransferModule module;

    public ExternalUnitInfrastructureFactory(TransferModule module) {
        this.module = module;
    }

    public static ExternalUnitInfrastructureFactory create(TransferModule module) {
        return new ExternalUnitInfrastructureFactory(module);
    }

    @Override
    public ExternalTransferState get() {
        return provide(module);
    }

    public static ExternalTransferState provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideExternalConfiguration());
    }
}
