/*
 * Runs the automatic feeding step of a Livret A opening through AlimentationAutomatiquePresenter,
 * from showing the options to sending the subscription for validation. presenter() wires every
 * interactor around one draft and one view presenter, so fields set through the presenter are what
 * the param builder later sends. A view that logs each callback as a short string records the
 * order of UI updates. The validation source stores the parameters it receives and answers with
 * the current reply.
 */
package fr.lorveto.livreta.alimentationautomatique

import androidx.collection.SimpleArrayMap
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiquePresenter
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueView
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter
import fr.lorveto.livreta.alimentationautomatique.interactor.AutomaticFeedingSubscriptionBuilder
import fr.lorveto.livreta.alimentationautomatique.interactor.CheckFieldsInteractor
import fr.lorveto.livreta.alimentationautomatique.interactor.CreateFeedingSubscription
import fr.lorveto.livreta.alimentationautomatique.interactor.ParamBuilder
import fr.lorveto.livreta.alimentationautomatique.interactor.ParamValidationInteractor
import fr.lorveto.livreta.alimentationautomatique.interactor.SubscriptionFieldSetter
import fr.lorveto.livreta.common.repository.JsonLivretAInfoResponse
import fr.lorveto.livreta.common.repository.JsonLivretAValidationSouscription
import fr.lorveto.livreta.common.repository.JsonPostLivretAValidationSouscriptionParams
import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.StubSubscriptionRepository
import fr.lorveto.livreta.common.repository.ValidationSubscriptionRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Livret A opening, automatic feeding step: options shown, fields filled, subscription sent for validation. */
@RunWith(RobolectricTestRunner::class)
class AutomaticFeedingSubscriptionTest {

    /**
     * Callback names in call order, for example "submit false" or "subscribed GCC-7".
     */
    private val events = mutableListOf<String>()
    private var content: AlimentationAutomatiqueViewPresenter.ViewModel? = null
    private var sent: JsonPostLivretAValidationSouscriptionParams? = null
    /**
     * The reply defaults to a success. The refusal test replaces it before building its
     * presenters.
     */
    private var reply: JsonLivretAValidationSouscription = JsonLivretAValidationSouscription.Success("ACC-1", "GCC-7")
    private val view = object : AlimentationAutomatiqueView {
        override fun showContent(viewModel: AlimentationAutomatiqueViewPresenter.ViewModel) { content = viewModel }
        override fun setSubmitEnabled(enabled: Boolean) { events += "submit $enabled" }
        override fun showSelectedDate(date: String) { events += "date $date" }
        override fun showMessage(message: String) { events += "message" }
        override fun showAmountRangeMessage(message: String) { events += "range" }
        override fun showSubscriptionId(subscriptionId: String) { events += "subscribed $subscriptionId" }
        override fun showSubscriptionError(message: String) { events += "refused $message" }
        override fun showSubscriptionFailure() { events += "failure" }
        override fun showGenericError() { events += "generic" }
        override fun showErrorMessage(serviceMessage: String) { events += "error" }
    }

    /**
     * CheckFieldsInteractor and the view presenter are shared by subscription creation, the field
     * setter and parameter validation, so one draft state drives all three.
     */
    private fun presenter(draft: LivretASouscriptionDraft): AlimentationAutomatiquePresenter {
        val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }
        val info = LivretAInfoRepository(object : DataSource<Unit, JsonLivretAInfoResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit) = JsonLivretAInfoResponse("01/08/2026", "1,70", 22950, 10)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter)
        val validation = ValidationSubscriptionRepository(object : DataSource<JsonPostLivretAValidationSouscriptionParams, JsonLivretAValidationSouscription> {
            override fun validate(param: JsonPostLivretAValidationSouscriptionParams) {}
            // Keeps the last parameters sent, so the first test can inspect the exact payload.
            override fun execute(param: JsonPostLivretAValidationSouscriptionParams) = reply.also { sent = param }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter)
        val viewPresenter = AlimentationAutomatiqueViewPresenter(RuntimeEnvironment.getApplication().resources, DateFormatter(), view)
        val check = CheckFieldsInteractor(draft, viewPresenter)
        // One StubSubscriptionRepository instance is passed to both creation and parameter
        // validation.
        val subscriptions = StubSubscriptionRepository()
        return AlimentationAutomatiquePresenter(
            CreateFeedingSubscription(subscriptions, info, AutomaticFeedingSubscriptionBuilder(draft), check, viewPresenter),
            SubscriptionFieldSetter(draft, check, info, viewPresenter),
            ParamValidationInteractor(subscriptions, ParamBuilder(DateFormatter(), draft), validation, viewPresenter)
        )
    }

    @Test
    fun `a filled automatic feeding is sent with the amounts and date in the bank's format and gives the subscription id`() {
        // The opening deposit and its account come from the previous step.
        val draft = LivretASouscriptionDraft().apply { amount = BigDecimal("150.5"); label = "id1" }
        val presenter = presenter(draft)
        // Confirming shows the step's content to the view.
        presenter.confirm()
        // Four frequencies are offered, in the order A, S, T, M.
        assertEquals(listOf("A", "S", "T", "M"), content!!.frequencies.map { it.id })
        assertEquals(null, content!!.selectedAccount)

        presenter.setAlimAutoEnabled(true)
        presenter.setInitialDeposit("45")
        presenter.selectAccount("25330000000462547")
        presenter.selectPeriodicity("M")
        presenter.selectDate(2027, 1, 5)
        presenter.subscribe()

        // Submit stays off through every step until the date is picked. The deposit also triggers
        // a range message. The shown subscription id is the second value of the Success reply.
        assertEquals(listOf("submit false", "range", "submit false", "submit false", "submit false", "date 05/01/2027", "submit true", "subscribed GCC-7"), events)
        val subscription = sent!!.accountSubscription
        // Amounts are sent as seven zero-padded integer digits, a comma and two decimals, so 150.5
        // becomes 0000150,50.
        assertEquals("0000150,50", subscription.initialDepositAmount)
        // The periodic amount follows the same format: 45 becomes 0000045,00.
        assertEquals("0000045,00", subscription.automaticPaymentsAmount)
        // The chosen day is sent as day, month and four-digit year with no separators.
        assertEquals("05012027", subscription.automaticNextPaymentDate)
        assertEquals("M", subscription.automaticPaymentsFrequency)
        assertEquals("25330000000462547", subscription.automaticDebitedAccount)
    }

    @Test
    fun `a refusal shows the bank's first message and a missing opening deposit is never sent`() {
        // A refusal whose single return code carries the message the view should show.
        reply = JsonLivretAValidationSouscription.FailureWithMessage(listOf(JsonLivretAValidationSouscription.FailureWithMessage.ReturnCode("12", "Plafond atteint")))
        // With an opening deposit present, the refusal's first message reaches the view.
        presenter(LivretASouscriptionDraft().apply { amount = BigDecimal.TEN; label = "id1"; enabled = false }).subscribe()
        // Without an opening deposit, the view only gets "failure" and no refusal message.
        presenter(LivretASouscriptionDraft().apply { label = "id1"; enabled = false }).subscribe()

        assertEquals(listOf("refused Plafond atteint", "failure"), events)
    }
}
