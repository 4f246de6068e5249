/*
 * Supplies the future-operations interactor. It takes a repository and a base interactor from
 * their providers and hands them to the module's provideInteractor. The static provide rejects a
 * null result.
 */
package net.norvemex.mescomptes.account.future;

import dagger.internal.Factory;

import javax.inject.Provider;

import fr.lorveto.rop.interactors.FutureRopInteractor;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.rop.repository.RopRepository;

public final class FutureOperationsInteractorFactory implements Factory<FutureRopInteractor> {
  private final FutureOperationsModule module;

  private final Provider<RopRepository> repoProvider;

  private final Provider<RopInteractor> ropInteractorProvider;

  public FutureOperationsInteractorFactory(FutureOperationsModule module,
      Provider<RopRepository> repoProvider, Provider<RopInteractor> ropInteractorProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.ropInteractorProvider = ropInteractorProvider;
  }

  @Override
  public FutureRopInteractor get() {
    // Fresh values are pulled from both providers on every get, so any reuse of instances is left
    // to the providers.
    return provide(module,repoProvider.get(),ropInteractorProvider.get());
  }

  public static FutureRopInteractor provide(FutureOperationsModule instance,
      RopRepository repo, RopInteractor ropInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInteractor(repo,ropInteractor));
  }
}
