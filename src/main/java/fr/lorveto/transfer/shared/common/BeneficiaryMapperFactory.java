/*
 * Supplies a BeneficiaryMapper to Dagger. The FeatureFlipper is resolved from its provider only
 * when get() is called, not when this factory is built.
 */
package fr.lorveto.transfer.shared.common;

import dagger.internal.Factory;

import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.Provider;

public final class BeneficiaryMapperFactory implements Factory<BeneficiaryMapper> {
  public final Provider<FeatureFlipper> featureFlipper;

  public BeneficiaryMapperFactory(Provider<FeatureFlipper> featureFlipper) {

    this.featureFlipper = featureFlipper;
  }

  /**
   * Static entry point for the injection component; it does the same as calling the constructor.
   */
  public static BeneficiaryMapperFactory create(Provider<FeatureFlipper> featureFlipper) {
    return new BeneficiaryMapperFactory(featureFlipper);
  }

  public static BeneficiaryMapper newInstance(FeatureFlipper featureFlipper) {
    return new BeneficiaryMapper(featureFlipper);
  }

  @Override
  public BeneficiaryMapper get() {
    // Each call resolves the provider again and constructs a new mapper through newInstance.
    return newInstance(featureFlipper.get());
  }
}
