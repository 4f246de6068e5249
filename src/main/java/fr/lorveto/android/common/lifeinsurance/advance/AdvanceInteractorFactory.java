/*
 * Supplies a LifeInsuranceListInteractor for the advances list by giving the account repository
 * from its provider to AdvanceModule.provideInteractor. It has the same shape as the detail
 * screen's interactor factory but goes through AdvanceModule, so each screen's module controls its
 * own binding.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository;

public final class AdvanceInteractorFactory implements Factory<LifeInsuranceListInteractor> {
  private final AdvanceModule module;

  private final javax.inject.Provider<LifeInsuranceAccountRepository> accountRepositoryProvider;

  public AdvanceInteractorFactory(
      AdvanceModule module,
      javax.inject.Provider<LifeInsuranceAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LifeInsuranceListInteractor get() {
    // provideInteractor constructs a new interactor each time; a null result would throw
    // NullPointerException from the check.
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(accountRepositoryProvider.get()));
  }

  public static LifeInsuranceListInteractor proxyProvideInteractor(
      AdvanceModule module,
      LifeInsuranceAccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(accountRepository));
  }
}
