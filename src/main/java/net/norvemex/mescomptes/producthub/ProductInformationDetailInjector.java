/*
 * Static setters that hand already-built collaborators to a ProductInformationDetailActivity by
 * writing them straight into its fields: the detail controller, the next-step link opener, and the
 * card-upgrade eligibility and initialisation handlers. The methods keep no state and do not
 * depend on each other, so they can be called in any order. Each call replaces whatever the field
 * held before, and no null check is made.
 */
package net.norvemex.mescomptes.producthub;

import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityStarter;
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler;
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepLinkOpener;
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailController;

public final class ProductInformationDetailInjector {
    public static void injectProductInformation(ProductInformationDetailActivity productInformationDetailActivity, ProductInformationDetailController productInformationDetailController) {
        productInformationDetailActivity.controller = productInformationDetailController;
    }

    public static void injectNextStep(ProductInformationDetailActivity productInformationDetailActivity, NextStepLinkOpener nextStepLinkOpener) {
        productInformationDetailActivity.controllerNextStep = nextStepLinkOpener;
    }

    /**
     * Eligibility and initialisation go into two separate fields, so both setters must run for the
     * activity to hold both card-upgrade handlers.
     */
    public static void injectEligibility(ProductInformationDetailActivity productInformationDetailActivity, EligibilityStarter eligibilityStarter) {
        productInformationDetailActivity.cardUpgradeEligibilityController = eligibilityStarter;
    }

    public static void injectInitialisation(ProductInformationDetailActivity productInformationDetailActivity, InitialisationActionHandler controller) {
        productInformationDetailActivity.cardUpgradeInitialisationController = controller;
    }
}
