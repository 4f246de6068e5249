/*
 * Provides TransferFormData from TransferModule.provideCommonConfiguration(), calling the module
 * anew on every get() with no caching of its own. The static provide() is the same path for
 * callers that already hold the module, and it rejects null.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.common.TransferFormData;

public final class CommonConfigurationFactory implements Factory<TransferFormData> {
    public final TransferModule module;

    public CommonConfigurationFactory(TransferModule module) {
        this.module = module;
    }

    public static CommonConfigurationFactory create(TransferModule module) {
        return new CommonConfigurationFactory(module);
    }

    @Override
    public TransferFormData get() {
        return provide(module);
    }

    public static TransferFormData provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCommonConfiguration());
    }
}
