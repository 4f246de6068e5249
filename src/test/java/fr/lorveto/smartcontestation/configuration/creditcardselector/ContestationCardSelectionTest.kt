/*
 * Runs CardSelectionInteractor with the real presenter, mappers and remote data source. The data
 * source's OkHttp interceptor counts calls and answers with a canned code and body. The view
 * flattens each card to "pan | expiry | label decoration", records the empty state as "next step"
 * and records errors as "title: message". The flow starts empty and receives the selected card,
 * and each call to interactor builds its own repository and cache over the shared shown, calls and
 * flow.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.card.CardVisualProvider
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.repository.CardTypeResolver
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardEntryMapper
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorPresenter
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorView
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.SmartContestationCreditCardEntryViewModel
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.StatusPillViewModelBuilder
import fr.lorveto.smartcontestation.configuration.creditcardselector.interactor.CardSelectionInteractor
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.CardStateMapper
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.CreditCardMapper
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.RemoteCardsDataSource
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.SmartContestationCardsRepository
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The card dispute's first step: the customer's cards are listed with their state, and the one chosen is kept for the dispute. */
@RunWith(RobolectricTestRunner::class)
class ContestationCardSelectionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dates = DateFormatter()
    private val shown = mutableListOf<String>()
    private val flow = ConfigurationInMemory()
    /**
     * Number of requests that reached the interceptor; the first test expects exactly one across
     * loading and selecting.
     */
    private var calls = 0

    /**
     * One card entry; a null cancellation date is written as a JSON null.
     */
    private fun card(id: String, state: String, cancelled: String?) =
        """{"cardId":"$id","cardExpirationDate":"2028-05-31","cardCancellationDate":${cancelled?.let { "\"$it\"" }},"cardState":"$state",
            "maskedPan":"4974 **** **** $id","cardProductType":"VISA PREMIER"}"""

    private fun interactor(code: Int, body: String) = CardSelectionInteractor(
        CreditCardSelectorPresenter(object : CreditCardSelectorView {
            // showEmptyState is recorded as "next step"; in the first test it appears after the
            // card list.
            override fun showEmptyState() { shown += "next step" }
            override fun showError(error: ErrorDisplayModel) { shown += "${error.title}: ${error.message}" }
            override fun showCards(cards: List<SmartContestationCreditCardEntryViewModel>) {
                cards.forEach { shown += "${it.maskedPan} | ${it.expirationDate} | ${it.status.label} ${it.status.decoration}" }
            }
        }, ContestationErrorHandler(app), CreditCardEntryMapper(app.resources, dates, object : CardVisualProvider {
            // Visuals are not checked, so every card gets resource id 0.
            override fun getCardVisualByType(cardType: CardType, debitType: String?) = 0
        }, StatusPillViewModelBuilder(app.resources, dates))),
        SmartContestationCardsRepository(CreditCardMapper(object : CardTypeResolver {
            // Every product label maps to the first card type.
            override fun parseCardType(label: String) = CardType.values().first()
        }, CardStateMapper()), RemoteCardsDataSource(MediaHeaderGenerator(false, ApplicationName.MESCOMPTES)).apply {
            client = OkHttpClient.Builder().addInterceptor { chain ->
                calls++
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-").body(body.toResponseBody()).build()
            }.build()
            objectMapper = NetworkObjectMapper.mapper
            setServiceUri(Uri.parse("https://apim.test/smc/cartes"))
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        flow
    )

    @Test
    fun `the cards of every account are listed with their state, and the card chosen is kept for the dispute`() {
        // Two accounts and six cards, covering ACTIF, OPPOSE with and without a cancellation date,
        // CLOTURE, ECHU and a lowercase "actif".
        val cards = interactor(200, """[{"account":{"accountId":"A1","maskedAccountNumber":"****6006","accountType":"101"},
            "cards":[${card("1111", "ACTIF", null)},${card("2222", "OPPOSE", "2026-11-02")}]},
            {"account":{"accountId":"A2","maskedAccountNumber":"****7007","accountType":"101"},
            "cards":[${card("3333", "OPPOSE", null)},${card("4444", "CLOTURE", null)},${card("5555", "ECHU", null)},${card("6666", "actif", null)}]}]""")
        cards.loadAndShowCards()
        // Selects an opposed card: the test expects that to be allowed.
        cards.selectCard("2222")

        val expiry = "Expire fin " + dates.formatOnlyMonthYear(LocalDate.of(2028, 5, 31))
        // Cards from both accounts appear in one list in answer order. The cancellation date is
        // added only to the first opposed card. The lowercase "actif" is shown with no label and
        // the GONE decoration.
        assertEquals(listOf(
            "4974 **** **** 1111 | $expiry | Active ACTIVE",
            "4974 **** **** 2222 | $expiry | Opposée le ${dates.formatSmallDate(LocalDate.of(2026, 11, 2))} INACTIVE",
            "4974 **** **** 3333 | $expiry | Opposée INACTIVE",
            "4974 **** **** 4444 | $expiry | Clôturée INACTIVE",
            "4974 **** **** 5555 | $expiry | Indisponible INACTIVE",
            "4974 **** **** 6666 | $expiry |  GONE",
            "next step"), shown)
        // The chosen card is kept in the flow for the next steps.
        assertEquals("2222", flow.selectedCard.id)
        // Selecting did not trigger a second request.
        assertEquals(1, calls)
    }

    @Test
    fun `a refusal shows the server's message unless its code is numeric`() {
        // A 400 with a non-numeric code shows the server's message.
        interactor(400, """{"code":"SMC_CARDS","message":"Aucune carte éligible"}""").loadAndShowCards()
        // A 500 with the numeric code "500" shows the generic message instead.
        interactor(500, """{"code":"500","message":"Internal"}""").loadAndShowCards()

        val title = app.getString(fr.lorveto.smartcontestation.R.string.smart_contestation_generic_error_title)
        // Both errors are shown under the generic title.
        assertEquals(listOf("$title: Aucune carte éligible",
            "$title: ${app.getString(fr.lorveto.smartcontestation.R.string.smart_contestation_generic_error_message)}"), shown)
    }
}
