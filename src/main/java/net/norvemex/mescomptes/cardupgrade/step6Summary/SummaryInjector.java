/*
 * Static setters for a CardUpgradeStep6SummaryFragment: setSummary stores a
 * CardUpgradeSummaryActions in its controller field, and setAnalytics stores a CardUpgradeTracker
 * in analyticsDelegate, with no checks.
 */
package net.norvemex.mescomptes.cardupgrade.step6Summary;

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker;
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryActions;

public final class SummaryInjector {

    public static void setSummary(final CardUpgradeStep6SummaryFragment injectee, final CardUpgradeSummaryActions summary) {
        injectee.controller = summary;
    }

    public static void setAnalytics(final CardUpgradeStep6SummaryFragment injectee, final CardUpgradeTracker tracker) {
        injectee.analyticsDelegate = tracker;
    }
}
