/*
 * Produces DashboardPresenter objects. get() resolves a WeakDashboardView and a
 * StatisticsDisplayModelTransformer from providers on each call and hands them to a
 * DashboardPresenterFactory. The presenter factory is held directly, not through a provider, so
 * one instance serves every call.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardViewModelFactory implements Factory<DashboardPresenter> {
  /**
   * This plain reference is invoked on every get(), and whatever its create returns is checked for
   * null.
   */
  public final DashboardPresenterFactory presenterFactory;

  public final javax.inject.Provider<WeakDashboardView> viewProvider;

  public final javax.inject.Provider<StatisticsDisplayModelTransformer> transformerProvider;

  public DashboardViewModelFactory(DashboardPresenterFactory presenterFactory,
      javax.inject.Provider<WeakDashboardView> viewProvider,
      javax.inject.Provider<StatisticsDisplayModelTransformer> transformerProvider) {
    this.presenterFactory = presenterFactory;
    this.viewProvider = viewProvider;
    this.transformerProvider = transformerProvider;
  }

  public static DashboardViewModelFactory create(DashboardPresenterFactory presenterFactory,
      javax.inject.Provider<WeakDashboardView> viewProvider,
      javax.inject.Provider<StatisticsDisplayModelTransformer> transformerProvider) {
    return new DashboardViewModelFactory(presenterFactory, viewProvider, transformerProvider);
  }

  /**
   * The view comes before the transformer, matching presenterFactory.create. The result goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static DashboardPresenter providePresenter(DashboardPresenterFactory presenterFactory,
      WeakDashboardView view, StatisticsDisplayModelTransformer transformer) {
    return Preconditions.checkNotNullFromProvides(presenterFactory.create(view, transformer));
  }

  @Override
  public DashboardPresenter get() {
    // The view provider is read before the transformer provider. A null presenter from
    // presenterFactory.create ends in NullPointerException instead of reaching the caller.
    return providePresenter(presenterFactory, viewProvider.get(), transformerProvider.get());
  }
}
