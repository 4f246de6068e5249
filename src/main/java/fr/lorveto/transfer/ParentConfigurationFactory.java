/*
 * Supplies the TransferTypeStore from TransferModule.provideParentConfiguration(). get() defers to
 * the static provide(), which asks the module on each call and converts a null result into a
 * NullPointerException instead of passing it on.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferTypeStore;

public final class ParentConfigurationFactory implements Factory<TransferTypeStore> {
    public final TransferModule module;

    public ParentConfigurationFactory(TransferModule module) {
        this.module = module;
    }

    public static ParentConfigurationFactory create(TransferModule module) {
        return new ParentConfigurationFactory(module);
    }

    @Override
    public TransferTypeStore get() {
        return provide(module);
    }

    public static TransferTypeStore provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideParentConfiguration());
    }
}
