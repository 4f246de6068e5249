package net.norvemex.mescomptes.authentication.grid;

import dagger.internal.Preconditions;

import fr.lorveto.shared.presenter.GridTimer;
import fr.lorveto.shared.presenter.PresenterLifecycle;

public final class GridPresenterFactory {
  public static ResizingGridView provideGridPresenter(
          GridViewCreator module,
          PresenterLifecycle interactorBinder,
          GridLayoutIds gridLayoutIds,
          GridTimer idleTimer) {
    // Same shape as the other grid factory, but the presenter comes from
    // GridViewCreator, so the two factories can yield differently built presenters.
    return Preconditions.checkNotNullFromProvides(module.createGridView(interactorBinder, gridLayoutIds, idleTimer));
  }
}
