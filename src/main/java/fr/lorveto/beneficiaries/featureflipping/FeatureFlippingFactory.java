/*
 * Provides the feature flipping view taken from FeatureFlippingScreen. If the screen's view is
 * null, NullPointerException is thrown instead of the view being injected.
 */
package fr.lorveto.beneficiaries.featureflipping;

import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingView;

public final class FeatureFlippingFactory {
  public static FeatureFlippingView provideFeatureFlipping(
      FeatureFlippingScreen featureFlippingScreen) {
    FeatureFlippingView result = featureFlippingScreen.getView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);}
}
