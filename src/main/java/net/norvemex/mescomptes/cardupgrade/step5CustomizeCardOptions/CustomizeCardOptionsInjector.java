/*
 * Static setters for a CardUpgradeStep5CustomizeCardOptionsFragment, one per field: controller
 * takes a FormPresenter, saveFormController takes a SaveFormSubmitter, and analyticsDelegate takes
 * a CardUpgradeTracker.
 */
package net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions;

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker;
import fr.lorveto.cardupgrade.form.infrastructure.FormPresenter;
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormSubmitter;

public final class CustomizeCardOptionsInjector {

    public static void setFormGateway(final CardUpgradeStep5CustomizeCardOptionsFragment injectee, final FormPresenter formGateway) {
        injectee.controller = formGateway;
    }

    public static void setSaveForm(final CardUpgradeStep5CustomizeCardOptionsFragment injectee, final SaveFormSubmitter saveForm) {
        // The submitter is kept in a field separate from controller, so setFormGateway and
        // setSaveForm can run in either order without overwriting each other.
        injectee.saveFormController = saveForm;
    }

    public static void setAnalytics(final CardUpgradeStep5CustomizeCardOptionsFragment injectee, final CardUpgradeTracker tracker) {
        injectee.analyticsDelegate = tracker;
    }

}
