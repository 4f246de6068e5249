/*
 * Static setters give a PersonalLoanNonPokaInsuranceDisclaimerActivity an analytics tracker and a
 * disclaimer controller by writing its fields directly.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.disclaimer;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController;

public final class InsuranceDisclaimerActivityInjector {
    /**
     * The AnalyticsTracker is stored in the field named commonHelper, and no null check is done.
     */
    public static void injectCommonHelper(PersonalLoanNonPokaInsuranceDisclaimerActivity target, AnalyticsTracker commonHelper) {
        target.commonHelper = commonHelper;
    }

    public static void injectController(PersonalLoanNonPokaInsuranceDisclaimerActivity target, DisclaimerController controller) {
        target.controller = controller;
    }
}
