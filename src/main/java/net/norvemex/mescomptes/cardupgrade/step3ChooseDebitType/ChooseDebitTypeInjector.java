/*
 * Static setters that fill two fields of a CardUpgradeStep3ChooseDebitTypeFragment: controller
 * receives a DebitTypePresenter and analyticsDelegate receives a CardUpgradeTracker.
 */
package net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType;

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker;
import fr.lorveto.cardupgrade.form.infrastructure.DebitTypePresenter;

public final class ChooseDebitTypeInjector {

    public static void setFormGateway(final CardUpgradeStep3ChooseDebitTypeFragment injectee, final DebitTypePresenter formGateway) {
        // There is no null check, and a later call overwrites the earlier value.
        injectee.controller = formGateway;
    }

    public static void setAnalytics(final CardUpgradeStep3ChooseDebitTypeFragment injectee, final CardUpgradeTracker tracker) {
        injectee.analyticsDelegate = tracker;
    }

}
