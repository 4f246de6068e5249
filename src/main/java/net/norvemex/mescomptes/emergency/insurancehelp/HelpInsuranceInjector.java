/*
 * Single static setter that places the interactor adapter in HelpInsuranceActivity's controller
 * field; the help insurance component calls it last during injection.
 */
package net.norvemex.mescomptes.emergency.insurancehelp;

import fr.lorveto.android.common.emergency.helpInsurance.infrastructure.HelpInsuranceInteractorAdapter;

public final class HelpInsuranceInjector {
  public static void injectDataSource(HelpInsuranceActivity instance,
      HelpInsuranceInteractorAdapter dataSource) {
    instance.controller = dataSource;
  }
}
