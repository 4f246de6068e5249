package fr.valtalia.gedeo.oneprev;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevView;

/**
 * OnePrev infrastructure [OnePrevView] Dagger factory
 *
 */
public final class OnePrevInfrastructureFactory implements Factory<OnePrevView> {

  /**
   * Returns the view held by the OnePrevPresenter module, passed through Preconditions.e.
   */
  public static OnePrevView provideInfrastructure(OnePrevPresenter module) {
    return Preconditions.e(module.getView());
  }
}
