package net.norvemex.mescomptes.authentication.grid;

import dagger.internal.Preconditions;

import fr.lorveto.shared.presenter.GridTimer;
import fr.lorveto.shared.presenter.PresenterLifecycle;

public final class GridPresenterModuleFactory {
  public static ResizingGridView provideGridPresenter(
          GridViewFactory module,
          PresenterLifecycle interactorBinder,
          GridLayoutIds gridLayoutIds,
          GridTimer idleTimer) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before being returned, so every caller
    // gets the value only after that check.
    return Preconditions.checkNotNullFromProvides(module.createGridView(interactorBinder, gridLayoutIds, idleTimer));
  }
}
