/*
 * Assembles the OpposedDebitInteractor from five repositories and one session through
 * OpposedDebitModule.createOpposedDebitInteractor. Each field holds a provider for one dependency,
 * and the constructor and create only store them. On each call, get resolves all six in
 * declaration order and hands them to the static provideOpposedDebitInteractor. That method throws
 * NullPointerException if the module returns null. The repository types match those produced by
 * the init, accounts, history, save and prepa repository factories in this package.
 */
package fr.lorveto.android.common.oppodebit;

import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitSession;
import fr.lorveto.core.repository.oppodebit.OppoDebitCacheRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitConfigRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitListRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitUrlRepository;

public final class OpposedDebitInteractorFactory implements dagger.internal.Factory<OpposedDebitInteractor> {
  public final OpposedDebitModule module;

  public final javax.inject.Provider<OppoDebitCacheRepository> initRepositoryProvider;

  public final javax.inject.Provider<OppoDebitListRepository> accountsRepositoryProvider;

  public final javax.inject.Provider<OppoDebitRepository> historyRepositoryProvider;

  /**
   * Yields the OpposedDebitSession passed as the session argument, the type that
   * OpposedDebitUseCaseFactory supplies.
   */
  public final javax.inject.Provider<OpposedDebitSession> interactorProvider;

  public final javax.inject.Provider<OppoDebitUrlRepository> saveRepositoryProvider;

  public final javax.inject.Provider<OppoDebitConfigRepository> prepaRepositoryProvider;

  /**
   * Takes providers rather than values, so building the factory resolves nothing. The seven
   * parameter types are all distinct, so a misordered argument fails to compile.
   */
  public OpposedDebitInteractorFactory(OpposedDebitModule module,
      javax.inject.Provider<OppoDebitCacheRepository> initRepositoryProvider,
      javax.inject.Provider<OppoDebitListRepository> accountsRepositoryProvider,
      javax.inject.Provider<OppoDebitRepository> historyRepositoryProvider,
      javax.inject.Provider<OpposedDebitSession> interactorProvider,
      javax.inject.Provider<OppoDebitUrlRepository> saveRepositoryProvider,
      javax.inject.Provider<OppoDebitConfigRepository> prepaRepositoryProvider) {
    this.module = module;
    this.initRepositoryProvider = initRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.saveRepositoryProvider = saveRepositoryProvider;
    this.prepaRepositoryProvider = prepaRepositoryProvider;
  }

  @Override
  public OpposedDebitInteractor get() {
    // A new set of dependencies is requested on every call. Two get calls can therefore yield
    // interactors that share nothing, unless the providers themselves return shared objects.
    return provideOpposedDebitInteractor(module, initRepositoryProvider.get(), accountsRepositoryProvider.get(), historyRepositoryProvider.get(), interactorProvider.get(), saveRepositoryProvider.get(), prepaRepositoryProvider.get());
  }

  public static OpposedDebitInteractorFactory create(OpposedDebitModule module,
      javax.inject.Provider<OppoDebitCacheRepository> initRepositoryProvider,
      javax.inject.Provider<OppoDebitListRepository> accountsRepositoryProvider,
      javax.inject.Provider<OppoDebitRepository> historyRepositoryProvider,
      javax.inject.Provider<OpposedDebitSession> interactorProvider,
      javax.inject.Provider<OppoDebitUrlRepository> saveRepositoryProvider,
      javax.inject.Provider<OppoDebitConfigRepository> prepaRepositoryProvider) {
    return new OpposedDebitInteractorFactory(module, initRepositoryProvider, accountsRepositoryProvider, historyRepositoryProvider, interactorProvider, saveRepositoryProvider, prepaRepositoryProvider);
  }

  /**
   * Static path that bypasses the providers. Its parameter order is init, accounts, history,
   * session, save, prepa, and the module call keeps that order.
   */
  public static OpposedDebitInteractor provideOpposedDebitInteractor(OpposedDebitModule instance,
      OppoDebitCacheRepository initRepository, OppoDebitListRepository accountsRepository,
      OppoDebitRepository historyRepository, OpposedDebitSession interactor,
      OppoDebitUrlRepository saveRepository, OppoDebitConfigRepository prepaRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createOpposedDebitInteractor(initRepository, accountsRepository, historyRepository, interactor, saveRepository, prepaRepository));
  }
}
