/*
 * Wraps a StatusChecker in a StatusFacade. get() asks the single provider for a checker and passes
 * it to newInstance, which calls the StatusFacade constructor.
 */
package fr.lorveto.keypass.rewrite.status;

public final class StatusRepositoryFactory implements dagger.internal.Factory<StatusFacade> {
    public final javax.inject.Provider<StatusChecker> managerProvider;

    public StatusRepositoryFactory(javax.inject.Provider<StatusChecker> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static StatusRepositoryFactory create(javax.inject.Provider<StatusChecker> managerProvider) {
        return new StatusRepositoryFactory(managerProvider);
    }

    public static StatusFacade newInstance(StatusChecker manager) {
        return new StatusFacade(manager);
    }

    @Override
    public fr.lorveto.keypass.rewrite.status.StatusFacade get() {
        // If the provider is a bare StatusManagerFactory, each facade gets its own newly built
        // checker.
        return fr.lorveto.keypass.rewrite.status.StatusRepositoryFactory.newInstance(managerProvider.get());
    }
}
