/*
 * Static setters store an analytics tracker and an AmountActions controller into a
 * PersonalLoanNonPokaSimulatorActivity.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.amount;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.nonpoka.amount.infrastructure.AmountActions;

public final class NonPokaSimulatorActivityInjector {
    public static void injectAnalyticsDelegate(PersonalLoanNonPokaSimulatorActivity target, AnalyticsTracker analyticsDelegate) {
        target.analyticsDelegate = analyticsDelegate;
    }

    /**
     * A direct field write. A second call simply overwrites the controller set before.
     */
    public static void injectController(PersonalLoanNonPokaSimulatorActivity target, AmountActions controller) {
        target.controller = controller;
    }
}
