package net.norvemex.mescomptes.authentication.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.presenter.GridTimer;
import fr.lorveto.shared.presenter.PresenterLifecycle;

public final class GridPresenterModuleFactory implements Factory<GridPresenter> {
  public static GridPresenter provideGridPresenter(
          GridPresenterModule module,
          PresenterLifecycle interactorBinder,
          GridLayoutIds gridLayoutIds,
          GridTimer idleTimer) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before being returned, so every caller
    // gets the value only after that check.
    return Preconditions.checkNotNullFromProvides(module.provideGridPresenter(interactorBinder, gridLayoutIds, idleTimer));
  }
}
