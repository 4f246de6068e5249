/*
 * Dagger factory for OperationLabelPresenter. Each get() reads a FeatureFlipper from its provider
 * and asks OperationFactory for a presenter. OperationFactory builds a new instance per call, so
 * nothing is cached here.
 */
package fr.lorveto.android.common.account.operation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.Provider;

public final class OperationFactoryProvider implements Factory<OperationLabelPresenter> {
  public final OperationFactory factory;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public OperationFactoryProvider(OperationFactory factory,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.factory = factory;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  public static OperationFactoryProvider create(OperationFactory factory,
      Provider<FeatureFlipper> featureFlipperProvider) {
    return new OperationFactoryProvider(factory, featureFlipperProvider);
  }

  /**
   * Static form that takes the factory and flipper directly. A null from create makes
   * checkNotNullFromProvides throw a NullPointerException.
   */
  public static OperationLabelPresenter proxyCreate(OperationFactory instance,
      FeatureFlipper featureFlipper) {
    // The factory result passes through Preconditions.checkNotNullFromProvides before it is returned, so a null presenter
    // is not handed out silently.
    return Preconditions.checkNotNullFromProvides(instance.create(featureFlipper));
  }

  @Override
  public OperationLabelPresenter get() {
    return proxyCreate(factory, featureFlipperProvider.get());
  }
}
