/*
 * Holds static setters that each put one controller into the matching field of a
 * CardDetailActivity. CardComponentImpl.injectCardDetailActivity calls all six of them, after
 * MainComponent has injected the base activity members.
 */
package net.norvemex.mescomptes.card;

import fr.lorveto.cardupgrade.eligibility.infrastructure.CardSelectionHandler;
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionController;
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointController;
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcController;
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionController;
import net.norvemex.mescomptes.card.upgrade.CardUpgradeController;

/**
 * Each method is a plain field write with no null check, so a null controller leaves the field
 * null, and a second call replaces the earlier controller. These fields are written from another
 * class, so they must not be private.
 */
public final class CardDetailInjector {

    public static void injectNfcController(CardDetailActivity instance, CardNfcController cardDetailNfcController) {
        instance.cardDetailNfcController = cardDetailNfcController;
    }

    public static void injectPaymentSectionController(CardDetailActivity instance, PaymentSectionController cardDetailPaymentSectionController) {
        instance.cardDetailPaymentSectionController = cardDetailPaymentSectionController;
    }

    public static void injectUpgradeController(CardDetailActivity instance, CardUpgradeController cardDetailUpgradeController) {
        instance.cardDetailUpgradeController = cardDetailUpgradeController;
    }

    public static void injectUpgradeEligibilityController(CardDetailActivity instance, CardSelectionHandler cardUpgradeEligibilityController) {
        instance.cardUpgradeEligibilityController = cardUpgradeEligibilityController;
    }

    public static void injectOptionTravelController(CardDetailActivity instance, RestitutionController restitutionController) {
        instance.optionTravelController = restitutionController;
    }

    public static void injectPaypalEntryPointController(CardDetailActivity instance, EntryPointController entryPointController) {
        instance.paypalEntryPointController = entryPointController;
    }
}
