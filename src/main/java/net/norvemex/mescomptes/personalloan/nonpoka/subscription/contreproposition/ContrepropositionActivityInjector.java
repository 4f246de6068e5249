/*
 * A single static setter writes a ContrePropositionController into the controller field of
 * PersonalLoanNonPokaContrepropositionActivity, with no null check.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition;

import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionController;

public final class ContrepropositionActivityInjector {
    public static void injectController(PersonalLoanNonPokaContrepropositionActivity target, ContrePropositionController controller) {
        target.controller = controller;
    }
}
