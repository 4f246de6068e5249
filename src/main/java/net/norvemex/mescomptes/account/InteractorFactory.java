/*
 * Supplies a QuickActionsConfig from the held AccountInteractorModule, which receives a
 * FeatureFlipper fetched again on each get. Its result type matches the configuration parameter of
 * AccountInteractorFactory2, so this factory can feed that one.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class InteractorFactory implements Factory<QuickActionsConfig> {
  /**
   * This factory holds a module instance and calls provideAccountInteractor on it, unlike the
   * factories that call AccountModule2 statically.
   */
  public final AccountInteractorModule module;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public InteractorFactory(AccountInteractorModule module,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public QuickActionsConfig get() {
    return provideInteractor(module, featureFlipperProvider.get());
  }

  /**
   * Static provision. The module result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static QuickActionsConfig provideInteractor(AccountInteractorModule module,
      FeatureFlipper featureFlipper) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountInteractor(featureFlipper));
  }

  public static InteractorFactory create(AccountInteractorModule module,
      Provider<FeatureFlipper> featureFlipperProvider) {
    return new InteractorFactory(module, featureFlipperProvider);
  }
}
