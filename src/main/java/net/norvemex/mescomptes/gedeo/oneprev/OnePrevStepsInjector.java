/*
 * Stores the given navigator in the steps activity's controller field; the steps component calls
 * this as its last injection step.
 */
package net.norvemex.mescomptes.gedeo.oneprev;

import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevNavigator;

public final class OnePrevStepsInjector {
  public static void injectStepsInfrastructure(OnePrevStepsActivity activity,
      OnePrevNavigator controller) {
    activity.controller = controller;
  }
}
