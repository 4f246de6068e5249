/*
 * Assigns the given personal-loan flow to the activity's controller field, overwriting any
 * previous value; nothing is checked.
 */
package net.norvemex.mescomptes.gedeo.detailed.personalLoan;

import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanFlow;

public final class PersonalLoanInjector {
  public static void injectPersonalLoanInfrastructure(GedeoDetailedPersonalLoanActivity activity,
      PersonalLoanFlow controller) {
    activity.controller = controller;
  }
}
