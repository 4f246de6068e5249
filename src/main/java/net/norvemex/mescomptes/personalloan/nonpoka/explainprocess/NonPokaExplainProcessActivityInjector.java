/*
 * Static setters assign an analytics tracker and a SimulationInteractorForwarder to the fields of
 * a PersonalLoanNonPokaExplainProcessActivity.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.explainprocess;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.poka.infrastructure.SimulationInteractorForwarder;

public final class NonPokaExplainProcessActivityInjector {
    public static void injectAnalyticsDelegate(PersonalLoanNonPokaExplainProcessActivity target, AnalyticsTracker analyticsDelegate) {
        target.analyticsDelegate = analyticsDelegate;
    }

    /**
     * The target's controller field is written directly, so it must stay visible from this
     * package.
     */
    public static void injectController(PersonalLoanNonPokaExplainProcessActivity target, SimulationInteractorForwarder controller) {
        target.controller = controller;
    }
}
