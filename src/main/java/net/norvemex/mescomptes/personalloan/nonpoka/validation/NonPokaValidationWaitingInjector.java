/*
 * One static setter that stores a SaveChoicesTrigger in the controller field of a
 * PersonalLoanNonPokaValidationWaitingActivity, replacing whatever it held.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.validation;

import fr.lorveto.personalloan.validation.infrastructure.SaveChoicesTrigger;

public final class NonPokaValidationWaitingInjector {
  public static void injectValidationService(final PersonalLoanNonPokaValidationWaitingActivity instance,
      final SaveChoicesTrigger saveChoicesTrigger) {
    instance.controller = saveChoicesTrigger;
  }
}
