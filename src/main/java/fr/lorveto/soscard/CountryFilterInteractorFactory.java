/*
 * Builds the CountryFilterInteractor by passing a CountriesCallback and a SosCardIdsRepository to
 * ProblemIdentifyModule.createProblemInteractor. CountriesCallbackFactory and
 * SosCardIdsRepositoryFactory in this package produce those two input types, and
 * QueryFilterFactory consumes the resulting interactor.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.core.repository.soscard.SosCardIdsRepository;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesCallback;
import fr.lorveto.soscard.interactor.problemeidentifie.CountryFilterInteractor;

import javax.inject.Provider;

public final class CountryFilterInteractorFactory implements Factory<CountryFilterInteractor> {
  private final ProblemIdentifyModule module;

  private final Provider<CountriesCallback> problemPresenterProvider;

  private final Provider<SosCardIdsRepository> sosCardIdsRepreseyProvider;

  public CountryFilterInteractorFactory(
      ProblemIdentifyModule module,
      Provider<CountriesCallback> problemPresenterProvider,
      Provider<SosCardIdsRepository> sosCardIdsRepreseyProvider) {
    this.module = module;
    this.problemPresenterProvider = problemPresenterProvider;
    this.sosCardIdsRepreseyProvider = sosCardIdsRepreseyProvider;
  }

  /**
   * The two arguments have different types, so swapping them fails to compile. A null interactor
   * from the module throws a NullPointerException.
   */
  public static CountryFilterInteractor provideCountryFilterInteractor(
      ProblemIdentifyModule module,
      CountriesCallback problemPresenter,
      SosCardIdsRepository sosCardIdsRepresey) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createProblemInteractor(problemPresenter, sosCardIdsRepresey));
  }

  @Override
  public CountryFilterInteractor get() {
    // The callback is resolved before the repository, and if either provider throws, the module is
    // never called.
    return provideCountryFilterInteractor(module, problemPresenterProvider.get(), sosCardIdsRepreseyProvider.get());
  }
}
