/*
 * Produces a LifeInsuranceDetailInteractor for injection. get fetches a repository from
 * repositoryProvider and hands it to the static provide, which calls
 * FinancialServicesModule.provideInteractor. Because the module creates the interactor with new,
 * each get yields a new interactor.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceDetailInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDetailRepository;
import javax.inject.Provider;

public final class ProvideInteractorFactory implements Factory<LifeInsuranceDetailInteractor> {
  private final FinancialServicesModule module;

  private final Provider<LifeInsuranceDetailRepository> repositoryProvider;

  public ProvideInteractorFactory(FinancialServicesModule module,
      Provider<LifeInsuranceDetailRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LifeInsuranceDetailInteractor get() {
    // The repository is requested before the module is called, so a failing repository provider
    // stops get before any interactor is created.
    return provide(module, repositoryProvider.get());
  }

  public static LifeInsuranceDetailInteractor provide(FinancialServicesModule instance,
      LifeInsuranceDetailRepository repository) {
    // Delegates to the module; the result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(repository));
  }
}
