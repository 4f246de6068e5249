package net.norvemex.mescomptes.authentication.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.presenter.GridTimer;
import fr.lorveto.shared.presenter.PresenterLifecycle;

public final class GridPresenterFactory implements Factory<GridPresenter> {
  public static GridPresenter provideGridPresenter(
          AlternateGridPresenterModule module,
          PresenterLifecycle interactorBinder,
          GridLayoutIds gridLayoutIds,
          GridTimer idleTimer) {
    // Same shape as the other grid factory, but the presenter comes from
    // AlternateGridPresenterModule, so the two factories can yield differently built presenters.
    return Preconditions.checkNotNullFromProvides(module.provideGridPresenter(interactorBinder, gridLayoutIds, idleTimer));
  }
}
