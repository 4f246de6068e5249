/*
 * Supplies a LifeInsuranceListInteractor for the advance detail screen by passing a
 * LifeInsuranceAccountRepository to AdvanceDetailModule.provideInteractor, which wraps it in a new
 * interactor. get() reads the repository from its provider on each call. The static proxy does the
 * same with a repository the caller already holds.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository;

public final class AdvanceDetailInteractorFactory implements Factory<LifeInsuranceListInteractor> {
  private final AdvanceDetailModule module;

  private final javax.inject.Provider<LifeInsuranceAccountRepository> accountRepositoryProvider;

  public AdvanceDetailInteractorFactory(
      AdvanceDetailModule module,
      javax.inject.Provider<LifeInsuranceAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LifeInsuranceListInteractor get() {
    // A new interactor is built on every call, since provideInteractor always constructs one; a
    // null result would throw NullPointerException from the check.
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(accountRepositoryProvider.get()));
  }

  public static LifeInsuranceListInteractor proxyProvideInteractor(
      AdvanceDetailModule module,
      LifeInsuranceAccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(accountRepository));
  }
}
