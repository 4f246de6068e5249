/*
 * Dagger factory that resolves the threeten Clock provider on each get() call and passes the clock
 * to GridProvider.createGridTimer through the static provide method. provide throws a
 * NullPointerException if that method returns null. create is a static alias for the constructor.
 */
package fr.lorveto.android.common.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.presenter.GridTimer;

import javax.inject.Provider;

/**
 * Dagger factory for the grid GridTimer, built from the injected clock.
 */
public final class ClockPresenterFactory implements Factory<GridTimer> {
  public final GridProvider module;

  /**
   * Read afresh on every get(), so each timer receives whatever Clock the binding supplies at that
   * moment.
   */
  public final Provider<org.threeten.bp.Clock> clockProvider;

  public ClockPresenterFactory(GridProvider module, Provider<org.threeten.bp.Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public GridTimer get() {
    return provide(module, clockProvider.get());
  }

  public static ClockPresenterFactory create(GridProvider module, Provider<org.threeten.bp.Clock> clockProvider) {
    return new ClockPresenterFactory(module, clockProvider);
  }

  public static GridTimer provide(GridProvider module, org.threeten.bp.Clock clockProvider) {
    return Preconditions.checkNotNullFromProvides(module.createGridTimer(clockProvider));
  }
}
