/*
 * Obtains a CountriesView from a ValueHolder<CountriesView> through
 * ProblemIdentifyModule.unwrapProblemView. ExecutorDecoratorProvider_Factory supplies that holder
 * type, and CountriesCallbackFactory consumes the view.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesView;

import javax.inject.Provider;

public final class CountriesViewFactory implements Factory<CountriesView> {
  private final ProblemIdentifyModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<CountriesView>> decoratorProvider;

  public CountriesViewFactory(ProblemIdentifyModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<CountriesView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  /**
   * Whatever unwrapProblemView returns is checked: a null from it throws a NullPointerException.
   */
  public static CountriesView provideCountriesView(ProblemIdentifyModule module,
      com.elnovex.executordecorator.ValueHolder<CountriesView> decorator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapProblemView(decorator));
  }

  @Override
  public CountriesView get() {
    // The holder is resolved on each call before it is unwrapped.
    return provideCountriesView(module, decoratorProvider.get());
  }
}
