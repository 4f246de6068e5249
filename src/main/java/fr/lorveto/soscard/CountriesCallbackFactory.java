/*
 * Turns a CountriesView into a CountriesCallback through
 * ProblemIdentifyModule.createProblemPresenter. It sits between CountriesViewFactory, which
 * supplies the view type, and CountryFilterInteractorFactory, which consumes the callback type.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesCallback;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesView;

import javax.inject.Provider;

public final class CountriesCallbackFactory implements Factory<CountriesCallback> {
  private final ProblemIdentifyModule module;

  private final Provider<CountriesView> presenterProvider;

  public CountriesCallbackFactory(ProblemIdentifyModule module,
      Provider<CountriesView> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The view is passed on unchanged, and a null callback from the module becomes a
   * NullPointerException.
   */
  public static CountriesCallback provideCountriesCallback(ProblemIdentifyModule module,
      CountriesView presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createProblemPresenter(presenter));
  }

  @Override
  public CountriesCallback get() {
    // The view provider is resolved freshly on each call.
    return provideCountriesCallback(module, presenterProvider.get());
  }
}
