package fr.valtalia.gedeo.oneprev;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevView;

/**
 * OnePrev infrastructure [OnePrevView] Dagger factory
 *
 */
public final class OnePrevInfrastructureFactory {

  /**
   * Returns the view held by the OnePrevPresenter module, passed through Preconditions.checkNotNullFromProvides.
   */
  public static OnePrevView provideInfrastructure(OnePrevPresenter module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
