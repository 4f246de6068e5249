/*
 * Dagger factory supplying the ErrorReporter binding: get() takes an AnalyticsTracker from its
 * provider and passes it to the module's provideExceptionMapper. The static proxy then null-checks
 * the result.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ExceptionHandlerFactory implements Factory<ErrorReporter> {
  public final CommonModule module;

  /**
   * The AnalyticsTracker is resolved on each get() rather than at construction, so the tracker is
   * not needed when the factory is built.
   */
  public final Provider<AnalyticsTracker> dependencyProvider;

  public ExceptionHandlerFactory(CommonModule module, Provider<AnalyticsTracker> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ErrorReporter get() {
    return proxyProvideExceptionHandler(module, dependencyProvider.get());
  }

  public static ExceptionHandlerFactory create(CommonModule module,
      Provider<AnalyticsTracker> dependencyProvider) {
    return new ExceptionHandlerFactory(module, dependencyProvider);
  }

  public static ErrorReporter proxyProvideExceptionHandler(CommonModule instance,
      AnalyticsTracker dependency) {
    return Preconditions.checkNotNullFromProvides(instance.provideExceptionMapper(dependency));
  }
}
