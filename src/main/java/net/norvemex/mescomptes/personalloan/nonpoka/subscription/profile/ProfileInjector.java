/*
 * One static setter stores a ProfileInteractorAdapter into the controller field of
 * PersonalLoanNonPokaStepProfileFragment, replacing any earlier value.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.profile;

import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfileInteractorAdapter;

public final class ProfileInjector {
    public static void injectController(PersonalLoanNonPokaStepProfileFragment target, ProfileInteractorAdapter controller) {
        target.controller = controller;
    }
}
