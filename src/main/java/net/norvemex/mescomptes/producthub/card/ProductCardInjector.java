/*
 * Static setters that write collaborators into a ProductCardActivity's fields: the card URL
 * handler, the next-step link opener, the two card-upgrade handlers and the event tracker. Each
 * method assigns one field and keeps no state, so the calls can run in any order. A repeated call
 * overwrites the earlier value, and nothing checks for null.
 */
package net.norvemex.mescomptes.producthub.card;

import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityStarter;
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler;
import fr.lorveto.flagship.track.EventTracker;
import fr.lorveto.hubproduct.card.infrastructure.UrlHandler;
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepLinkOpener;

public final class ProductCardInjector {
    public static void injectCardInfrastructure(ProductCardActivity productCardActivity, UrlHandler urlHandler) {
        productCardActivity.controller = urlHandler;
    }

    public static void injectNextStep(ProductCardActivity productCardActivity, NextStepLinkOpener nextStepLinkOpener) {
        productCardActivity.controllerNextStep = nextStepLinkOpener;
    }

    public static void injectEligibility(ProductCardActivity productCardActivity, EligibilityStarter eligibilityStarter) {
        productCardActivity.cardUpgradeEligibilityController = eligibilityStarter;
    }

    public static void injectInitialisation(ProductCardActivity productCardActivity, InitialisationActionHandler initialisationActionHandler) {
        productCardActivity.cardUpgradeInitialisationController = initialisationActionHandler;
    }

    /**
     * The tracker is stored in the flagShipTracking field, separately from the four
     * controller-type fields the other setters fill.
     */
    public static void injectTracking(ProductCardActivity productCardActivity, EventTracker eventTracker) {
        productCardActivity.flagShipTracking = eventTracker;
    }
}
