/*
 * Static setters for a CardUpgradeStep4ChooseAssociatedServicesFragment. setAssociatedServices
 * puts the AssociatedServicesController, passed in as formGateway, into the controller field, and
 * setAnalytics puts a CardUpgradeTracker into analyticsDelegate. Both only assign.
 */
package net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices;

import fr.lorveto.cardupgrade.analytics.CardUpgradeTracker;
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesController;

public final class ChooseAssociatedServicesInjector {

    public static void setAssociatedServices(final CardUpgradeStep4ChooseAssociatedServicesFragment injectee, final AssociatedServicesController formGateway) {
        injectee.controller = formGateway;
    }

    public static void setAnalytics(final CardUpgradeStep4ChooseAssociatedServicesFragment injectee, final CardUpgradeTracker tracker) {
        injectee.analyticsDelegate = tracker;
    }

}
