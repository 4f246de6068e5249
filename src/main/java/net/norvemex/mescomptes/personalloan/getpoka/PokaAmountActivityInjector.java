/*
 * Static setters write an analytics tracker and an amount-input controller into the fields of a
 * PersonalLoanPokaAmountActivity.
 */
package net.norvemex.mescomptes.personalloan.getpoka;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.poka.infrastructure.AmountInputController;

public final class PokaAmountActivityInjector {
    /**
     * Stores the argument as given, null included, with no check.
     */
    public static void injectAnalyticsDelegate(PersonalLoanPokaAmountActivity target, AnalyticsTracker analyticsDelegate) {
        target.analyticsDelegate = analyticsDelegate;
    }

    public static void injectController(PersonalLoanPokaAmountActivity target, AmountInputController controller) {
        target.controller = controller;
    }
}
