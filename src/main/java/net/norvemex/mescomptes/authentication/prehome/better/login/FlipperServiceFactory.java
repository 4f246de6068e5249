/*
 * Builds the LoginNavigator by passing a FeatureFlipper to LoginNavigatorFactory.createNavigator.
 * get fetches the flipper from its provider, and provideLoginNavigator takes one directly. Both
 * paths throw rather than return a null navigator.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class FlipperServiceFactory implements Factory<LoginNavigator> {
  private final LoginNavigatorFactory loginNavigatorFactory;

  private final javax.inject.Provider<FeatureFlipper> flipperProvider;

  public FlipperServiceFactory(LoginNavigatorFactory loginNavigatorFactory,
      javax.inject.Provider<FeatureFlipper> flipperProvider) {
    this.loginNavigatorFactory = loginNavigatorFactory;
    this.flipperProvider = flipperProvider;
  }

  @Override
  public LoginNavigator get() {
    // A new flipper lookup happens on each get.
    return Preconditions.checkNotNullFromProvides(loginNavigatorFactory.createNavigator(flipperProvider.get()));
  }

  public static LoginNavigator provideLoginNavigator(LoginNavigatorFactory loginNavigatorFactory,
      FeatureFlipper flipper) {
    return Preconditions.checkNotNullFromProvides(loginNavigatorFactory.createNavigator(flipper));
  }
}
