/*
 * Drives the PayPal card-selection screen through its controller against a fake view that turns
 * every callback into a string in `shown`, so each test compares the whole run of renders, origin
 * labels and closes. The controller is built on CardSelectionInteractor, which gets the bank card
 * list, the shared EligibilityState and CardSelectionViewUpdater. The updater hands view models
 * through PaypalCardTransformer to the view. Tests change `state` between calls, so the order of
 * confirm, setCardSelected and state changes decides what is logged.
 */
package fr.lorveto.paypal.mobile_payment

import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionController
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionView
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionViewUpdater
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardSelectionViewModel
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardTransformer
import fr.lorveto.paypal.mobile_payment.cardselection.interactor.CardSelectionInteractor
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityPaymentDataList
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityPaymentDataListItem
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** PayPal: the bank cards offered to PayPal, the one the customer came with put first and checked, then cards checked or unchecked. */
@RunWith(RobolectricTestRunner::class)
class PaypalCardSelectionTest {

    /**
     * Log of every view callback in call order; the assertions compare it whole, so one extra or
     * missing render fails the test.
     */
    private val shown = mutableListOf<String>()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val expiry = LocalDate.of(2028, 5, 31)
    /**
     * Builds an eligible PayPal card that differs from the others only by id and masked number;
     * label, expiry, type, empty debit type and account are shared.
     */
    private fun paypalCard(id: String, number: String) =
        PaypalEligibilityPaymentDataListItem(id, "Visa Premier", number, expiry, CardType.PREMIER, "", "FR76XXXXXXXX00012345")

    /**
     * Shared eligibility state as a test starts: two PayPal cards ending 1111 and 2222 under
     * linking session session-1.
     */
    private val state = EligibilityState().apply {
        card = PaypalEligibilityPaymentDataList(listOf(paypalCard("P1", "4974XXXXXXXX1111"), paypalCard("P2", "4974XXXXXXXX2222")), "session-1")
        selectedCardId = "C2"   // the bank card the customer started from
    }

    /**
     * Bank card list with only loadCards overridden: C1 ends 1111 and C2 ends 2222, the same last
     * digits as P1 and P2. With C2 as the starting card, the expected logs show P2 first and
     * checked.
     */
    private val bankCards = object : CardInteractor(untouched(CardListSource::class.java), untouched(AccountsInteractor2::class.java),
        untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java),
        untouched(SessionStore::class.java)) {
        override fun loadCards() = listOf("C1" to "4974********1111", "C2" to "4974********2222").map { (id, number) ->
            Card("A1", id, "Visa Premier", number, "M. Martin", "M. Martin", "D", expiry, null, null, false, CardType.PREMIER, null, true, 0, "K$id")
        }
    }

    /**
     * Wires controller, interactor and view updater by hand around a recording view; the
     * transformer gets real resources and formatters, as in the app.
     */
    private val controller = CardSelectionController(CardSelectionInteractor(bankCards, state, CardSelectionViewUpdater(
        object : CardSelectionView {
            override fun showOrigin(origin: String) { shown += "from $origin" }
            override fun render(cardSelectionViewModel: PaypalCardSelectionViewModel) {
                shown += with(cardSelectionViewModel) {
                    // Encodes the view model as one line: each card as its id plus '+' when
                    // checked, any other list item as '|', then the checked count and whether
                    // Continue is active. For example 'P2+, |, P1 (1, continue)' means P2 checked,
                    // a separator, P1 unchecked, one card chosen.
                    paypalCardList.joinToString { if (it is PaypalCardItem.PaypalCardViewModel) it.cardId + if (it.isChecked) "+" else "" else "|" } +
                        " ($selectedCardsNumber, ${if (isContinueButtonActive) "continue" else "blocked"})"
                }
            }
            override fun dismiss() { shown += "closed" }
        },
        PaypalCardTransformer(resources, DateFormatter(), object : CardVisualProvider {
            // Every card type gets the same visual, which the recorded line ignores.
            override fun getCardVisualByType(cardType: CardType, debitType: String?) = 1
        }, AccountNumberFormatter(resources)))))

    @Test
    fun `the card the customer came with is checked first, and the others can be added or all removed`() {
        // confirm renders before it reports the origin, which is why the render line comes before
        // 'from BNPP' in the expected log.
        controller.confirm()
        controller.setCardSelected("P1", true)
        controller.setCardSelected("P2", false)
        controller.setCardSelected("P1", false)

        // Checking P1 raises the count to 2; unchecking P2 and then P1 drops it to 1 and then 0,
        // where Continue turns blocked. The order P2, separator, P1 stays fixed through all the
        // toggles.
        assertEquals(listOf("P2+, |, P1 (1, continue)", "from BNPP", "P2+, |, P1+ (2, continue)", "P2, |, P1+ (1, continue)", "P2, |, P1 (0, blocked)"), shown)
        // Unchecking every card leaves no selected id; the starting card is not put back.
        assertEquals(setOf<String>(), state.selectedCardIds)
    }

    @Test
    fun `reopening the screen keeps the card the customer came with checked first`() {
        controller.confirm()
        // A second confirm logs the same two entries, so the starting card is neither moved again
        // nor counted twice.
        controller.confirm()

        assertEquals(listOf("P2+, |, P1 (1, continue)", "from BNPP", "P2+, |, P1 (1, continue)", "from BNPP"), shown)
    }

    @Test
    fun `an unknown bank card preselects nothing, a start from PayPal is shown as such, and no eligible card closes the screen`() {
        // With an id that matches no bank card nothing is preselected, and with cardNumber holding
        // the authorization code the origin reads Paypal.
        state.selectedCardId = "C9"
        state.cardNumber = "auth-code"
        controller.confirm()
        // Dropping the PayPal card list before the next toggle leaves no eligible card, and the
        // screen is closed instead of rendered.
        state.card = null
        controller.setCardSelected("P1", true)

        // Without a starting card the list keeps its given order P1, P2 and shows no '|' item.
        assertEquals(listOf("P1, P2 (0, blocked)", "from Paypal", "closed"), shown)
    }
}
