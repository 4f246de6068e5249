/*
 * Provides the InMemoryAdditionalDataRepository that
 * TransferModule.provideAdditionalDataRepository() returns. create() only wraps the module, and
 * the module is asked again on each get(). Whether callers share one repository therefore depends
 * on the module; a null result raises a NullPointerException.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository;

public final class AdditionalDataRepositoryFactory implements Factory<InMemoryAdditionalDataRepository> {
    public final TransferModule module;

    public AdditionalDataRepositoryFactory(TransferModule module) {
        this.module = module;
    }

    public static AdditionalDataRepositoryFactory create(TransferModule module) {
        return new AdditionalDataRepositoryFactory(module);
    }

    @Override
    public InMemoryAdditionalDataRepository get() {
        return provide(module);
    }

    public static InMemoryAdditionalDataRepository provide(TransferModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAdditionalDataRepository());
    }
}
