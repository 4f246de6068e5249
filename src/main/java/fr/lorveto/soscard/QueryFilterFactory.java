/*
 * Builds the QueryFilter from an Executor and the CountryFilterInteractor via
 * ProblemIdentifyModule.createAsyncProblemInteractor. This closes the country chain that runs from
 * ExecutorDecoratorProvider_Factory through the view, callback and interactor factories.
 * ExecutorQueryFilterProxy in this package is one QueryFilter that pairs an Executor with a
 * delegate.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.soscard.infrastructure.problemeidentifie.QueryFilter;
import fr.lorveto.soscard.interactor.problemeidentifie.CountryFilterInteractor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class QueryFilterFactory implements Factory<QueryFilter> {
  private final ProblemIdentifyModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<CountryFilterInteractor> interactorProvider;

  public QueryFilterFactory(
      ProblemIdentifyModule module,
      Provider<Executor> executorProvider,
      Provider<CountryFilterInteractor> interactorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
  }

  public static QueryFilter provideQueryFilter(
      ProblemIdentifyModule module,
      Executor executor,
      CountryFilterInteractor countryFilterInteractor) {
    // A null filter from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createAsyncProblemInteractor(executor, countryFilterInteractor));
  }

  @Override
  public QueryFilter get() {
    // The executor is resolved before the interactor on each call.
    return provideQueryFilter(module, executorProvider.get(), interactorProvider.get());
  }
}
