/*
 * Sets the feature flipper and simulator configuration fields on a CreditSimulatorActivity.
 */
package net.norvemex.mescomptes.creditsimulator;

import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class CreditSimulatorInjector {
  public static void injectFeatureFlipper(CreditSimulatorActivity creditSimulatorActivity,
      FeatureFlipper featureFlipper) {
    creditSimulatorActivity.featureFlipper = featureFlipper;
  }

  /**
   * Only assigns the field. The caller decides when this happens relative to the activity's other
   * injections.
   */
  public static void injectConfig(CreditSimulatorActivity creditSimulatorActivity,
      SimulatorConfig simulatorConfig) {
    creditSimulatorActivity.simulatorConfig = simulatorConfig;
  }
}
