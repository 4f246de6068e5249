/*
 * Static setters store an advisor-call consent view model and a FieldsActions controller into a
 * PersonalLoanNonPokaStepChargesFragment.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.charges;

import fr.lorveto.personalloan.advisorcallconsent.presentation.AdvisorCallConsentViewModel;
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsActions;

public final class ChargesInjector {
    public static void injectAdvisorCallConsentViewModel(PersonalLoanNonPokaStepChargesFragment target, AdvisorCallConsentViewModel advisorCallConsentViewModel) {
        target.advisorCallConsentViewModel = advisorCallConsentViewModel;
    }

    /**
     * Takes the same FieldsActions type as the incomes step fragment, and each fragment keeps
     * whatever instance its caller passes.
     */
    public static void injectController(PersonalLoanNonPokaStepChargesFragment target, FieldsActions controller) {
        target.controller = controller;
    }
}
