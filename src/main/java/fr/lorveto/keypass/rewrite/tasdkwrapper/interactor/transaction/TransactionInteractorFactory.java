/*
 * Creates TransactionInteractor objects for Dagger from a TransactionRepository provider and a
 * TaProfileInteractor provider. get asks both providers on each call and hands the results to
 * newInstance, which calls the constructor, so a new interactor is built every time.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction;

import dagger.internal.Factory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository;

public final class TransactionInteractorFactory implements Factory<TransactionInteractor> {
    public final javax.inject.Provider<TransactionRepository> transactionRepositoryProvider;

    /**
     * The same interactor type that ProfileInteractorFactory builds, so a transaction interactor
     * depends on a profile interactor and its own dependencies.
     */
    public final javax.inject.Provider<TaProfileInteractor> profileInteractorProvider;

    public TransactionInteractorFactory(javax.inject.Provider<TransactionRepository> transactionRepositoryProvider, javax.inject.Provider<TaProfileInteractor> profileInteractorProvider) {
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.profileInteractorProvider = profileInteractorProvider;
    }

    public static TransactionInteractorFactory create(javax.inject.Provider<TransactionRepository> transactionRepositoryProvider, javax.inject.Provider<TaProfileInteractor> profileInteractorProvider) {
        return new TransactionInteractorFactory(transactionRepositoryProvider, profileInteractorProvider);
    }

    public static TransactionInteractor newInstance(TransactionRepository transactionRepository, TaProfileInteractor profileInteractor) {
        return new TransactionInteractor(transactionRepository, profileInteractor);
    }

    @Override
    public TransactionInteractor get() {
        // The repository is requested before the profile interactor, which matches the
        // constructor's parameter order.
        return newInstance(transactionRepositoryProvider.get(), profileInteractorProvider.get());
    }
}
