/*
 * Wires four collaborators into BeneficiaryPrepareModificationActivity through one static method
 * per field: a load forwarder, a process launch forwarder, a date check presenter and a
 * confirmation presenter. Each method assigns its argument directly and independently of the
 * others, so a repeated call overwrites the earlier value.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare;

import fr.lorveto.beneficiaries.modification.infrastructure.check.DateCheckPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationInteractorPresenter;
import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadInteractorForwarder;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.ProcessLaunchForwarder;

public final class BeneficiaryPrepareModificationInjector {
  public static void injectLoadInfrastructure(BeneficiaryPrepareModificationActivity instance,
      LoadInteractorForwarder infrastructure) {
    instance.loadController = infrastructure;
  }

  /**
   * The process launch forwarder goes into the plain controller field, not a field named after
   * preparation.
   */
  public static void injectPrepareInfrastructure(BeneficiaryPrepareModificationActivity instance,
      ProcessLaunchForwarder infrastructure) {
    instance.controller = infrastructure;
  }

  public static void injectCheckInfrastructure(BeneficiaryPrepareModificationActivity instance,
      DateCheckPresenter infrastructure) {
    instance.checkController = infrastructure;
  }

  public static void injectConfirmationInfrastructure(
      BeneficiaryPrepareModificationActivity instance,
      ConfirmationInteractorPresenter infrastructure) {
    instance.confirmController = infrastructure;
  }
}
