/*
 * Runs the card online payment presenter end to end against in-memory data sources, so a test can
 * check both what the screen is told and which request bodies reach the bank. Each fake source
 * answers with JSON parsed by the shared network mapper. The mutable flags minor, checkCode and
 * updateRefused change those answers between calls. The view logs every call as a string in shown,
 * and the card-check, ceilings and activation sources append each request body to sent, so the
 * assertions compare two ordered lists.
 */
package fr.lorveto.android.common.card.onlinePayment

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.R
import fr.lorveto.android.common.card.CardErrorMapper
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.model.bnp.cards.CardVerifyPossibilityModifyDataResponse
import fr.lorveto.bellaren.network.model.bnp.cards.JsonCardVerifyPossibilityModifyRequest
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonActivateOnlineCeilingBody
import fr.lorveto.bellaren.network.repository.ActivateOnlineCeilingRepository
import fr.lorveto.bellaren.network.repository.CardCeilingsRepository
import fr.lorveto.bellaren.network.repository.CardPossibilityModifyRepository
import fr.lorveto.bellaren.network.repository.CeilingsResponse
import fr.lorveto.bellaren.network.repository.JsonGetCeilingsBody
import fr.lorveto.bellaren.network.repository.bnp.ClientInfosRepository
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.interactors.card.CardOnlinePaymentInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** A card's online payment screen: the state read from the bank with the card's wording, and the switch that allows or blocks online payments. */
@RunWith(RobolectricTestRunner::class)
class CardOnlinePaymentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ordered log of view calls, each written as "error:message", "switch:flag" or
     * "message|title", so one assertEquals checks both content and order.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every request body that the card-check, ceilings and activation sources receive, in call
     * order; the client information and account list sources add nothing here.
     */
    private val sent = mutableListOf<Any>()
    /**
     * Read by the client information source as its indicMineur value each time that answer is
     * built; a change only shows once clientCache is cleared.
     */
    private var minor = false
    /**
     * Return code of the card-check answer. "0" lets the flow go on to the ceilings, while test 2
     * sets "3" and expects the card_error_three message and no ceilings request.
     */
    private var checkCode = "0"
    /**
     * When true, the activation source answers with return code "12" instead of "0", which test 2
     * expects to surface as an error.
     */
    private var updateRefused = false
    private val mapper = NetworkObjectMapper.mapper
    /**
     * Shared by the card-check, ceilings, activation and account list repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Kept apart from cache so a test can drop the client information alone and leave the other
     * cached answers in place.
     */
    private val clientCache = CacheManager(SimpleArrayMap(), 60_000L)
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Builds a card whose second constructor argument is the id the presenter is called with, and
     * whose masked number ends with that id; every other field is fixed.
     */
    private fun card(id: String, type: CardType) =
        Card("C-0001", id, "Visa", "4970 XXXX XXXX $id", "M. MARTIN", "M. MARTIN", "IMMEDIAT", LocalDate.of(2028, 5, 31), null, null,
            false, type, null, true, 0, "N-$id")

    /**
     * Wraps a lambda as a DataSource: validate accepts any parameter, and execute hands the
     * parameter to the lambda, so the lambda can both record the request and build the answer.
     */
    private fun <P, R> source(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = answer(param)
    }

    /**
     * Any SessionStore call other than getRefreshToken throws UnsupportedOperationException
     * carrying the method name, so a run fails at once if the card code reaches for another
     * session value; getRefreshToken answers null.
     */
    private val noSessionCard = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getRefreshToken") null else throw UnsupportedOperationException(m.name)
    } as SessionStore

    /**
     * Every boolean feature reads as off, and every integer feature as the default it is asked
     * with.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    /**
     * Only K-1 (PREMIER) and K-9 (VIRTUAL_MES_COMPTES) are listed; K-2, used in test 2, is not in
     * this list.
     */
    private val cards = CardInteractor(
        object : CardListSource {
            override fun loadCards() = listOf(card("K-1", CardType.PREMIER), card("K-9", CardType.VIRTUAL_MES_COMPTES))
            override fun clearCache() = Unit
        },
        AccountsInteractor2(
            ListComptesRepository(source<Unit, ListComptesResponse> {
                // The account list comes from the bank/accounts.json test resource.
                mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
            }, cache, logger),
            object : AccountRepository by untouched(AccountRepository::class.java) {
                override val accounts = emptyList<RawAccount>()
            },
            QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
            sessionOf(ProfileType.PART)
        ),
        untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java), noSessionCard
    )

    private val view = object : OnlinePaymentView {
        override fun showError(error: ErrorDisplayModel) { shown += "error:${error.message}" }
        // Logged as the switch state: test 1 expects "switch:true" once K-1's state is read and
        // "switch:false" after the switch is turned off.
        override fun setProgressVisible(visible: Boolean) { shown += "switch:$visible" }
        override fun showMessage(messageRes: Int, titleRes: Int) { shown += "${app.getString(messageRes)}|${app.getString(titleRes)}" }
    }

    private val controller = OnlinePaymentPresenter(
        CardOnlinePaymentInteractor(
            OnlinePaymentCallback(view, CardErrorMapper(app, ApplicationName.MESCOMPTES), sessionOf(ProfileType.PART)),
            CardPossibilityModifyRepository(source<JsonCardVerifyPossibilityModifyRequest, CardVerifyPossibilityModifyDataResponse> {
                sent += it
                // Only codeRetour varies; the data object is empty whatever the card.
                mapper.readValue("""{"codeRetour":"$checkCode","message":"OK","data":{}}""", CardVerifyPossibilityModifyDataResponse::class.java)
            }, cache, logger),
            CardCeilingsRepository(source<JsonGetCeilingsBody, CeilingsResponse> {
                sent += it
                // inhibationVAD is "0" for K-1 and "1" for any other card. The tests pair "0" with
                // "switch:true" for K-1 and "1" with "switch:false" for K-9.
                mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"disponibleCarte":{
                    "inhibationVAD":"${if (it.numCarteCrypte == "K-1") "0" else "1"}","completeIndicator":true,
                    "onlineContactlessPaymentIndicator":true,"onlineProximityPaymentIndicator":true,
                    "geoBlockingData":{"autorisationGEO":true,"zoneA":true,"zoneB":true,"zoneC":true,"zoneD":true,"zoneE":true,"zoneF":true,"zoneG":true}}}}""",
                    CeilingsResponse::class.java)
            }, cache, logger),
            cards,
            ActivateOnlineCeilingRepository(source<JsonActivateOnlineCeilingBody, DummyResponse> {
                sent += it
                // The activation body's last field is the opposite of the requested switch state:
                // turning K-1 off sends true, and turning K-9 on sends false.
                mapper.readValue("""{"codeRetour":"${if (updateRefused) "12" else "0"}","message":"OK","data":{}}""", DummyResponse::class.java)
            }, cache, logger),
            ClientInfosRepository(source<Unit, InfosClientResponse> {
                // Client information with no accounts; only indicMineur varies, taken from minor
                // when the answer is built.
                mapper.readValue("""{"codeRetour":"0","data":{
                "indicateurs":{"indicAgregation":false,"indicVirInternational":false,"indicVirInstantane":false},"contrat":{"comptes":[]},
                "enrolement":{},"abonnement":{"typeUtilisateur":1,"nombreMessageBMMNonLus":0,"nombreMessageBilatNonLus":0},
                "client":{"prenom":"Paul","nomComplet":"M. PAUL MARTIN","civilite":1,"ikpiPersonnePhysique":"K9","indicMineur":$minor}}}""",
                    InfosClientResponse::class.java)
            }, logger, clientCache),
        ),
        DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java)),
    )

    /**
     * Title expected alongside each card-type message shown on load.
     */
    private val manageTitle get() = app.getString(R.string.bnp_carte_ecommerce_internet_manage_subtitle)

    @Test
    fun `a physical card shows online payments allowed, and the switch turned off blocks them at the bank`() {
        // K-1 passes the card check and its ceilings say online payment is on, so the physical
        // card wording is shown, then "switch:true".
        controller.enableOnlinePayment("K-1")
        controller.setOnlinePayment("K-1", false)  // the switch, turned off, asks for online payments off

        assertEquals(listOf("${app.getString(R.string.bnp_carte_ecommerce_internet_physique)}|$manageTitle", "switch:true", "switch:false"), shown)
        // Card check, then ceilings, then activation: three bodies in that order, each carrying
        // the card id.
        assertEquals(listOf(JsonCardVerifyPossibilityModifyRequest("01", "K-1"), JsonGetCeilingsBody("K-1", "66"),
            JsonActivateOnlineCeilingBody("K-1", "66", true)), sent)
    }

    @Test
    fun `a virtual card has its wording, a minor or a card the bank refuses gets an error, and so does a refused change`() {
        // K-9 goes through the card check and the ceilings, showing the virtual card wording and
        // then "switch:false".
        controller.enableOnlinePayment("K-9")
        minor = true
        clientCache.clear()  // a new session, of a minor client
        // With a minor client, K-1 gets an error and nothing is sent: sent holds no K-1 body.
        controller.enableOnlinePayment("K-1")
        minor = false
        // Cleared again so the next call reads minor as false.
        clientCache.clear()
        checkCode = "3"
        // The card check is refused with code "3": its body is sent, no ceilings request follows,
        // and the card_error_three message is shown.
        controller.enableOnlinePayment("K-2")
        updateRefused = true
        // Activation for K-9 is sent with false and answered with "12", which adds the last error.
        controller.setOnlinePayment("K-9", true)

        // The message the error mapper gives for a bare IllegalStateException, which the minor
        // case is expected to show.
        val unknown = CardErrorMapper(app, ApplicationName.MESCOMPTES).toDisplayModel(IllegalStateException()).message
        assertEquals(listOf("${app.getString(R.string.bnp_carte_ecommerce_internet_virtual)}|$manageTitle", "switch:false",
            "error:$unknown", "error:${app.getString(R.string.card_error_three)}"), shown.dropLast(1))
        // For the refused activation, only the error prefix is checked.
        assertTrue(shown.last().startsWith("error:"))
        assertEquals(listOf(JsonCardVerifyPossibilityModifyRequest("01", "K-9"), JsonGetCeilingsBody("K-9", "66"),
            JsonCardVerifyPossibilityModifyRequest("01", "K-2"), JsonActivateOnlineCeilingBody("K-9", "66", false)), sent)
    }
}
