/*
 * Static setters place an insurance controller, a flagship controller and a Rac view model into
 * the fields of a PersonalLoanNonPokaStepInsurancesFragment.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances;

import fr.lorveto.personalloan.flagship.PersonalLoanFlagShipController;
import fr.lorveto.personalloan.nonpoka.insurance.infrastructure.NonPokaInsuranceController;
import fr.lorveto.personalloan.rac.presentation.PersonalLoanRacViewModel;

public final class InsurancesInjector {
    public static void injectController(PersonalLoanNonPokaStepInsurancesFragment target, NonPokaInsuranceController controller) {
        target.controller = controller;
    }

    /**
     * Each setter writes its own field, so they can be called in any order. None of them checks
     * for null, and a repeated call overwrites the earlier value.
     */
    public static void injectFlagShipController(PersonalLoanNonPokaStepInsurancesFragment target, PersonalLoanFlagShipController flagShipController) {
        target.flagShipController = flagShipController;
    }

    public static void injectViewModel(PersonalLoanNonPokaStepInsurancesFragment target, PersonalLoanRacViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
