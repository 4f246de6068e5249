/*
 * Declares the component that builds injectors for the payment screens. Each method takes the
 * screen-side objects one screen's graph needs and returns the injector for that screen. The card
 * selection activity gets this component from the app's scope manager and calls
 * cardSelectionComponent with a presenter that wraps the activity itself.
 */
package net.norvemex.mescomptes.mobilepayments.paypal

import fr.lorveto.paypal.mobile_payment.cardselection.CardSelectionPresenter
import fr.lorveto.paypal.mobile_payment.eligibility.EligibilityCoordinator
import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.SelectedCardsPresenter
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.KeypassValidationViewHolder
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.SummaryViewHolder
import net.norvemex.mescomptes.mobilepayments.paypal.cardselection.CardSelectionInjector2
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityInjector2
import net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary.SelectedCardsSummaryInjector

interface PaypalComponent3 {
    fun cardSelectionComponent(module: CardSelectionPresenter): CardSelectionInjector2

    /**
     * This is the only builder that takes several objects: a summary holder, a presenter and a
     * keypass validation holder, all supplied together for the selected-cards summary screen.
     */
    fun selectedCardsComponent(summaryModule: SummaryViewHolder,
                               initializeModule: SelectedCardsPresenter,
                               keypassValidationModule: KeypassValidationViewHolder

    ): SelectedCardsSummaryInjector

    fun eligibilityComponent(module: EligibilityCoordinator): PaypalEligibilityInjector2

}
