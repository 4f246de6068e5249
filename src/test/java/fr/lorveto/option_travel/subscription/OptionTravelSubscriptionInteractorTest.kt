/*
 * Runs the travel option subscription confirmation after a card has been picked at the init step.
 * One OptionTravelSelection is shared between the init interactor and the subscription interactor.
 * chooseCard starts the init interactor on the mock repository and stores the chosen card in that
 * selection. confirm builds a fresh subscription interactor whose data source records each request
 * and answers with the given status. The view records which screen was shown and keeps each
 * confirmed view model, so call order matters: a card must be chosen before confirm for any
 * request to be sent.
 */
package fr.lorveto.option_travel.subscription

import androidx.collection.SimpleArrayMap
import fr.lorveto.option_travel.OptionTravelStringFormatter
import fr.lorveto.option_travel.init.infrastructure.OptionTravelCardsPresenter
import fr.lorveto.option_travel.init.infrastructure.OptionTravelEligibleViewModel
import fr.lorveto.option_travel.init.infrastructure.OptionTravelIneligibleViewModel
import fr.lorveto.option_travel.init.infrastructure.OptionTravelView
import fr.lorveto.option_travel.init.interactor.OptionTravelInitInteractor
import fr.lorveto.option_travel.init.repository.MockOptionTravelRepository
import fr.lorveto.option_travel.init.repository.OptionTravelSelection
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionCardPresenter
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionCardViewModel
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionConfirmedViewModel
import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionView
import fr.lorveto.option_travel.subscription.interactor.OptionTravelSubscriptionInteractor
import fr.lorveto.option_travel.subscription.repository.JsonOptionTravelSubscriptionConfirmResponse
import fr.lorveto.option_travel.subscription.repository.OptionTravelGeneralConditionsUrlRepository
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmRepository
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmRequest
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Subscribing the travel option on the card chosen at the init step, confirmed by the APIM service. */
@RunWith(RobolectricTestRunner::class)
class OptionTravelSubscriptionInteractorTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * The only state linking chooseCard to confirm. The init interactor writes the chosen card
     * here and the subscription interactor reads it, and the tests check whether a confirmation
     * clears it.
     */
    private val selection = OptionTravelSelection()
    private val sent = mutableListOf<OptionTravelSubscriptionConfirmRequest>()
    private val shown = mutableListOf<String>()
    /**
     * showConfirmed refers to confirmed, which is declared just below. This works because the
     * method body only runs during a test, after every field has been initialised.
     */
    private val view = object : OptionTravelSubscriptionView {
        override fun showConfirmed(viewModel: OptionTravelSubscriptionConfirmedViewModel) { shown += "confirmed"; confirmed += viewModel }
        override fun showCardDetails(viewModel: OptionTravelSubscriptionCardViewModel) { shown += "details" }
        override fun close() { shown += "close" }
    }
    private val confirmed = mutableListOf<OptionTravelSubscriptionConfirmedViewModel>()

    /**
     * Builds a new interactor, repository and cache on each call, so only selection, sent, shown
     * and confirmed carry over between calls within one test. A null status makes the data source
     * throw a network exception instead of answering.
     */
    private fun confirm(status: String?) {
        val source = object : DataSource<OptionTravelSubscriptionConfirmRequest, JsonOptionTravelSubscriptionConfirmResponse> {
            override fun execute(param: OptionTravelSubscriptionConfirmRequest): JsonOptionTravelSubscriptionConfirmResponse {
                sent += param
                return JsonOptionTravelSubscriptionConfirmResponse(status ?: throw DataSource.NetworkException("down"))
            }
            override fun validate(param: OptionTravelSubscriptionConfirmRequest) = Unit
        }
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        OptionTravelSubscriptionInteractor(
            selection, untouched(OptionTravelGeneralConditionsUrlRepository::class.java),
            OptionTravelSubscriptionConfirmRepository(source, CacheManager(SimpleArrayMap(), 1_000L), reporter), MockOptionTravelRepository(),
            OptionTravelSubscriptionCardPresenter(view, AccountNumberFormatter(resources), DateFormatter(), OptionTravelStringFormatter(resources, CurrencyFormatter()))
        ).confirm()
    }

    /**
     * Runs the init step for the given id: start loads the cards from the mock repository, and
     * selectCard stores the matching one in selection. The eligible and ineligible screens are
     * ignored here.
     */
    private fun chooseCard(id: String) = OptionTravelInitInteractor(MockOptionTravelRepository(), selection, OptionTravelCardsPresenter(object : OptionTravelView {
        override fun showEligibleCards(viewModel: OptionTravelEligibleViewModel) = Unit
        override fun showIneligible(viewModel: OptionTravelIneligibleViewModel) = Unit
        override fun close() = Unit
    }, resources, AccountNumberFormatter(resources))).apply { start(); selectCard(id) }

    @Test
    fun `the chosen card's option is subscribed and the journey forgotten`() {
        chooseCard("52180000000482323")
        confirm("DONE")

        // Exactly one request is sent, pairing the mock journey id with the chosen card's id.
        assertEquals(listOf(OptionTravelSubscriptionConfirmRequest("journeyId", "52180000000482323")), sent)
        assertEquals(listOf("confirmed"), shown)
        // The card type, the offer type and the date inside the message all come from the mock
        // repository's data for this card, as formatted by the presenter.
        assertEquals("VISA ORIGIN", confirmed[0].cardType)
        assertEquals("mensuel", confirmed[0].offerType)
        assertTrue(confirmed[0].confirmationMessage, confirmed[0].confirmationMessage.contains("09/06/2022"))
        // A confirmed subscription clears the choice, so a later confirm without a new chooseCard
        // would send nothing.
        assertEquals(null, selection.selectedCard)
    }

    @Test
    fun `no chosen card, another status or a network failure closes and keeps the choice`() {
        // Nothing chosen yet: the interactor closes without reaching the data source, as the next
        // assertion shows.
        confirm("DONE")
        assertEquals(emptyList<Any>(), sent)
        chooseCard("52180000000482365")
        // The status check is case-sensitive, so lowercase done counts like any status other than
        // DONE and closes the screen.
        confirm("done")
        // A network failure also closes. In both failure cases the selection still holds the card,
        // as the last assertion checks.
        confirm(null)

        assertEquals(listOf("close", "close", "close"), shown)
        assertEquals("VISA PREMIER", selection.selectedCard?.productLabel)
    }
}
