/*
 * Dagger Factory for InMemoryRepository: create or the constructor binds a
 * WaitingContractsServiceProvider, and each get() runs provideInstance, which calls
 * createWaitingContractsService and throws NullPointerException on a null result.
 */
package fr.lorveto.econsentement.common;

import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository;

public final class ModuleProviderFactory implements dagger.internal.Factory<InMemoryRepository> {
    public final WaitingContractsServiceProvider module;

    public ModuleProviderFactory(WaitingContractsServiceProvider waitingContractsServiceProvider) {
        this.module = waitingContractsServiceProvider;
    }

    public static ModuleProviderFactory create(WaitingContractsServiceProvider waitingContractsServiceProvider) {
        return new ModuleProviderFactory(waitingContractsServiceProvider);
    }

    /**
     * Usable with just a provider, without a factory instance.
     */
    public static InMemoryRepository provideInstance(WaitingContractsServiceProvider waitingContractsServiceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(waitingContractsServiceProvider.createWaitingContractsService());
    }

    @Override
    public InMemoryRepository get() {
        // Nothing is cached here, so every call reaches the provider.
        return provideInstance(this.module);
    }
}
