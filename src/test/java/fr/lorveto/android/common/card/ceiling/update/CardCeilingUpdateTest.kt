/*
 * Runs a card ceiling change end to end: the update presenter and the submit flow share one
 * CeilingUpdateState and one CardCeilingManager whose details and update repositories are
 * in-memory objects. The details give, for each payment ceiling, the withdrawal ceilings allowed
 * with it and the reverse, plus a default date and an allowed date range; the configurer gives the
 * card's current ceilings. Views append display models or short strings to one log and the update
 * repository records what is sent, so a test drives selection, choices and submission in order and
 * then reads both.
 */
package fr.lorveto.android.common.card.ceiling.update

import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingUpdateDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateCompatibleDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDateDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateValidationDisplayModel
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.card.ceiling.CardCeilingValue
import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateDetails
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateResult
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateValidation
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.interactors.card.CardCeilingManager
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository
import fr.lorveto.core.repository.card.ceiling.CardCeilingProvider
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateRepository
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BadResponseException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.accountlist.cards.CardListMapper
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** Changing a card's ceilings: the current ceilings and the bank's choices, new ceilings picked, a date checked against the allowed range, and the update sent and confirmed. */
@RunWith(RobolectricTestRunner::class)
class CardCeilingUpdateTest {

    /**
     * Holds display models and strings from both the presenter's and the dialog's views, in call
     * order.
     */
    private val shown = mutableListOf<Any>()
    private val sent = mutableListOf<CardCeilingsUpdateConfiguration>()
    /**
     * Set to true to make the update repository throw BadResponseException.
     */
    private var failing = false
    private val resources = RuntimeEnvironment.getApplication().resources
    private val money = CurrencyFormatter()
    private val dates = DateFormatter()
    /**
     * The presenter and the submit flow both read and write this one state, so the submission
     * sends what the presenter recorded.
     */
    private val state = CeilingUpdateState()

    /**
     * A JDK dynamic proxy that answers only getProfile, with a fixed personal profile; any other
     * SessionStore method throws UnsupportedOperationException carrying the method name.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("ID-1", "CAMILLE", null, ProfileType.PART) else throw UnsupportedOperationException(m.name)
    } as SessionStore

    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        // The error code is the exception's simple class name, which the tests read back as
        // 'error:' plus that name; a null exception throws.
        override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
    }

    private val manager = CardCeilingManager(
        object : CardCeilingDetailsRepository {
            // The first list pairs each payment ceiling with its allowed withdrawals, the second
            // each withdrawal with its allowed payments. With the current payment of 2500,
            // withdrawal 800 is marked impossible because only 3000 allows it; once 800 is picked,
            // payment 2500 is marked impossible because it allows only 300 and 500. The first date
            // is the screen's default and the next two bound the allowed range.
            override fun fetchCeilingDetails(cardCeilingsConfiguration: CardCeilingsConfiguration) = CardCeilingsUpdateResult.Success(CardCeilingsUpdateDetails(
                listOf(CardCeilingValue(2500, listOf(300, 500)), CardCeilingValue(3000, listOf(500, 800))),
                listOf(CardCeilingValue(300, listOf(2500)), CardCeilingValue(500, listOf(2500, 3000)), CardCeilingValue(800, listOf(3000))),
                LocalDate.of(2026, 12, 31), LocalDate.of(2026, 12, 16), LocalDate.of(2027, 3, 16)))
        },
        untouched(CardCeilingProvider::class.java),
        object : CardCeilingUpdateRepository {
            override fun applyCeilingUpdate(cardCeilingsUpdateConfiguration: CardCeilingsUpdateConfiguration): CardCeilingsUpdateValidation {
                // Throws before recording, so a failed submission leaves sent empty.
                if (failing) throw BadResponseException("ceilings")
                sent += cardCeilingsUpdateConfiguration
                return CardCeilingsUpdateValidation(LocalDate.of(2026, 12, 16), "Plafonds modifiés")
            }
        },
        untouched(CardCeilingUpdateSync::class.java)
    )

    private val presenter = CardCeilingUpdatePresenter(
        manager,
        CardInteractor(
            object : CardListSource {
                // The only card; selectItem finds it by 'K-1', its second field, and any other key
                // gives a CardRequestException error.
                override fun loadCards() = listOf(Card("C-0001", "K-1", "Visa Premier", "4970 XXXX XXXX 1234", "CAMILLE MARTIN", "CAMILLE MARTIN",
                    "D", LocalDate.of(2028, 5, 31), null, null, false, CardType.PREMIER, null, true, 0, "N-K-1"))
                override fun clearCache() = Unit
            },
            PastOperationsHistoryTest.accountsOfTheBank(), untouched(OppositionListSource::class.java), untouched(OppositionService::class.java),
            untouched(DelayManager::class.java), session
        ),
        CardCeilingInteractor(object : CardCeilingConfigurer {
            // Current ceilings: the screen expects 500 as the withdrawal and 2500 as the payment.
            override fun submitCeilingConfiguration(cardCeilingsConfiguration: CardCeilingsConfiguration) = CardCeilings(500, 2500, null, 10, 20)
        }),
        object : CardCeilingUpdateView {
            override fun showCeilingScreen(ceilingDisplayModel: CardCeilingsUpdateDisplayModel) { shown += ceilingDisplayModel }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error:${errorDisplayModel.code}" }
            override fun showNotAllowed() { shown += "not allowed" }
            override fun showWithdrawalDisplay(withdrawalDisplayModel: CardCeilingUpdateDisplayModel) { shown += withdrawalDisplayModel }
            override fun showPaymentDisplay(paymentDisplayModel: CardCeilingUpdateDisplayModel) { shown += paymentDisplayModel }
            override fun showPaymentList(paymentList: CardCeilingsUpdateCompatibleDisplayModel) { shown += paymentList }
            override fun showWithdrawalList(withdrawalList: CardCeilingsUpdateCompatibleDisplayModel) { shown += withdrawalList }
            override fun showCeilingDates(ceilingDate: CardCeilingsUpdateDateDisplayModel) { shown += ceilingDate }
            override fun showSelectedDate(date: String) { shown += "date:$date" }
            override fun showDateRangeError(date: String, errorMessage: String) { shown += "date error:$errorMessage" }
            override fun showNoData() { shown += "no data" }
        },
        errors, resources, dates, money, state, CardListMapper(dates, resources, CardTypeDrawableMapper()), flipper
    )

    private val submit = CardUpdateFlowImpl(manager, object : CardCeilingDialogView by untouched(CardCeilingDialogView::class.java) {
        override fun showResult(resultDisplayModel: CardCeilingsUpdateValidationDisplayModel) { shown += resultDisplayModel.run { "done:$label|$withdrawalSentence|$paymentSentence" } }
        override fun showErrorDialog2(errorDisplayModel: ErrorDisplayModel) { shown += "error:${errorDisplayModel.code}" }
    }, dates, errors, state, money, resources, untouched(CardCeilingAuthenticator::class.java))

    private fun euros(value: Int) = money.formatCurrency(BigDecimal(value))

    @Test
    fun `the card's ceilings are changed within the bank's choices and the update is confirmed`() {
        // Selecting the card shows the screen with the current ceilings, the default date and the
        // card reference.
        presenter.selectItem("K-1", false)
        presenter.onStart()
        // Choosing payment 3000 and then withdrawal 800 is expected to enable the next step each
        // time.
        presenter.onItemClick(CardCeilingsUpdatePossibilityDisplayModel(3000, euros(3000), true))
        presenter.onItemSelected(CardCeilingsUpdatePossibilityDisplayModel(800, euros(800), true))
        presenter.onStop()
        // Submitting sends the card, the SMARTPHONE channel and both chosen ceilings, and shows
        // the bank's label with the withdrawal sentence before the payment one.
        submit.submitCeiling()

        val screen = shown[0] as CardCeilingsUpdateDisplayModel
        assertEquals(listOf(euros(500), euros(2500), dates.formatSmallDate(LocalDate.of(2026, 12, 31)), "Carte n° 4970 XXXX XXXX 1234"),
            listOf(screen.withdrawalValue, screen.paymentValue, screen.defaultDate, screen.cardNum))
        // The withdrawal list with 500 as current: 300 and 500 are allowed with payment 2500, and
        // 800 is not.
        assertEquals(CardCeilingsUpdateCompatibleDisplayModel(listOf(CardCeilingsUpdatePossibilityDisplayModel(300, euros(300), true),
            CardCeilingsUpdatePossibilityDisplayModel(500, euros(500), true), CardCeilingsUpdatePossibilityDisplayModel(800, euros(800), false)), 500), shown[1])
        assertEquals(listOf(euros(3000), true, true), (shown[2] as CardCeilingUpdateDisplayModel).run { listOf(sentence, shouldDisplayIncompatibleWithdrawalWithPayment, shouldEnableNextStepButton) })
        assertEquals(listOf(euros(800), true), (shown[3] as CardCeilingUpdateDisplayModel).run { listOf(sentence, shouldEnableNextStepButton) })
        // After withdrawal 800 is picked, the payment list allows only 3000.
        assertEquals(listOf(2500 to false, 3000 to true), (shown[4] as CardCeilingsUpdateCompatibleDisplayModel).listPossibility.map { it.ceilingValue to it.possibility })
        assertEquals("done:Plafonds modifiés|${euros(800)}|${euros(3000)}", shown[5])
        assertEquals(listOf("K-1", CardCeilingsConfiguration.Canal.SMARTPHONE, 800, 3000), sent.single().run { listOf(card, canal, withdrawalCeiling, paymentCeiling) })
    }

    @Test
    fun `a date outside the allowed range is refused, an unknown card or a refused update is an error`() {
        presenter.selectItem("K-1", false)
        shown.clear()
        // Months count from 1 as in LocalDate.of. The first date lies after the end of the allowed
        // range and is refused with a message naming both bounds; the second falls inside and is
        // shown.
        presenter.onDateChanged(2027, 6, 1)
        presenter.onDateChanged(2027, 1, 15)
        // The submission then fails and is shown through the dialog's error.
        failing = true
        submit.submitCeiling()
        // An unknown card key ends the log with a CardRequestException error.
        presenter.selectItem("K-9", false)

        assertEquals(listOf(
            "date error:Veuillez choisir une date entre le ${dates.formatSmallDate(LocalDate.of(2026, 12, 16))} et le ${dates.formatSmallDate(LocalDate.of(2027, 3, 16))}.",
            "date:${dates.formatSmallDate(LocalDate.of(2027, 1, 15))}", "error:BadResponseException", "error:CardRequestException"), shown)
    }
}
