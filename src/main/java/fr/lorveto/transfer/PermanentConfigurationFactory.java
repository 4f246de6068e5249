/*
 * Provides PermanentTransferConfiguration by calling
 * TransferModule.providePermanentConfigurationRepository(). The factory stores only the module
 * given to create(), and each get() calls the module again through the static provide(), which
 * throws NullPointerException on null. No instance is cached at this level.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration;

public final class PermanentConfigurationFactory implements Factory<PermanentTransferConfiguration> {
    public final TransferModule module;

    public PermanentConfigurationFactory(TransferModule module) {
        this.module = module;
    }

    public static PermanentConfigurationFactory create(TransferModule module) {
        return new PermanentConfigurationFactory(module);
    }

    @Override
    public PermanentTransferConfiguration get() {
        return provide(module);
    }

    public static PermanentTransferConfiguration provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePermanentConfigurationRepository());
    }
}
