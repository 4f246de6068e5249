/*
 * Writes a ConditionsActions straight into a MobileoStep2ConditionsFragment's controller field, so
 * that field must be visible within this package.
 */
package net.norvemex.mescomptes.mobileo;

import fr.lorveto.mobileo.conditions.infrastructure.ConditionsActions;

public final class ConditionsMembersInjector {
  public static void injectConditionsInfrastructure(MobileoStep2ConditionsFragment instance,
      ConditionsActions conditionsInfrastructure) {
    instance.controller = conditionsInfrastructure;
  }
}
