/*
 * Static setters hand an analytics tracker and a ResultScreenCoordinator to a
 * PersonalLoanNonPokaResultActivity by direct field assignment.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.result;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultScreenCoordinator;

public final class NonPokaResultActivityInjector {
    public static void injectAnalyticsDelegate(PersonalLoanNonPokaResultActivity target, AnalyticsTracker analyticsDelegate) {
        target.analyticsDelegate = analyticsDelegate;
    }

    /**
     * Nothing is returned or checked, and a null argument is stored as it is.
     */
    public static void injectController(PersonalLoanNonPokaResultActivity target, ResultScreenCoordinator controller) {
        target.controller = controller;
    }
}
