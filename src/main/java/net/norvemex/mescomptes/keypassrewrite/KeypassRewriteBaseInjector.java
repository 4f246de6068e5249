/*
 * Writes the given FeatureFlipper into a KeypassRewriteBaseActivity's featureFlipper field by
 * plain assignment, with no null check.
 */
package net.norvemex.mescomptes.keypassrewrite;

import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class KeypassRewriteBaseInjector {
  public static void injectFeatureFlipper(KeypassRewriteBaseActivity instance,
      FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }
}
