/*
 * Tests the virtual card's lock screen through its controller, interactor and presenter, with
 * in-memory data sources instead of the network. The card list holds a single virtual card whose
 * encrypted number is K-1. Accounts come from a classpath JSON file. One data source answers with
 * the lock state and another echoes the lock that was asked for. Each data source records the body
 * it receives unless the unreachable flag makes it throw. The view turns every call into a string,
 * so each test compares one list of what was shown and one list of what was sent.
 */
package fr.lorveto.bellaren.card.cardblocker

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerController
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerPresenterImpl
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerView
import fr.lorveto.bellaren.card.cardblocker.interactor.CardBlockerInteractor
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockRepository
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockResponse
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository
import fr.lorveto.bellaren.card.cardblocker.repository.JsonCardLockUpdateBody
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.CeilingsResponse
import fr.lorveto.bellaren.network.repository.JsonGetCeilingsBody
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.model.ListDetailCardsResponse
import fr.lorveto.card.repository.CardListRepository
import fr.lorveto.card.repository.CardTypeMapper
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The virtual card's lock screen: the lock state read from the bank, and the switch that locks or unlocks the card. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardLockTest {

    /**
     * What the view was told, in order: lock states as locked=true or locked=false, the two error
     * kinds, and tracked events with their data.
     */
    private val shown = mutableListOf<String>()
    /**
     * Request bodies that reached either data source, in call order; nothing is added while
     * unreachable is set.
     */
    private val sent = mutableListOf<Any>()
    /**
     * When true, both data sources throw SimpleNetworkException before recording anything; tests
     * can switch it between calls.
     */
    private var unreachable = false
    private val mapper = NetworkObjectMapper.mapper
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Called once per repository, so each repository gets its own empty cache and none of them
     * shares cached answers.
     */
    private fun cache() = CacheManager(SimpleArrayMap(), 1_000L)

    /**
     * A flag source that returns the given default for integer flags and false for every boolean
     * flag.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val cards = CardInteractor(
        CardListRepository(object : DataSource<Unit, ListDetailCardsResponse> {
            override fun validate(param: Unit) = Unit
            // The only card listed is the virtual one with encrypted number K-1, so a lock request
            // for any other number finds no card.
            override fun execute(param: Unit): ListDetailCardsResponse = mapper.readValue("""{"codeRetour":"0","message":"OK","data":{
                "responseRestitutionCarte":{"listeCartes":[{"typeCarte":"CARTE VIRTUELLE","numCarte":"4970 XXXX XXXX 0001",
                "numCarteCrypte":"K-1","dateFinValidite":"05/2028","nomPorteur":"M. Martin","ibanCrypte":"C-0001",
                "titulaireCompte":"M. Martin","indicOpposition":0,"cartePro":0,"typeDebit":"IMMEDIAT","isMineurPorteur":0}]}}}""",
                ListDetailCardsResponse::class.java)
        }, cache(), logger, flipper, CardTypeMapper()),
        AccountsInteractor2(
            ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                override fun validate(param: Unit) = Unit
                // Accounts are read from /bank/accounts.json on the test classpath.
                override fun execute(param: Unit): ListComptesResponse =
                    mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
            }, cache(), logger),
            object : AccountRepository by untouched(AccountRepository::class.java) {
                // Everything except the accounts list comes from
                // untouched(AccountRepository::class.java); the list itself is empty.
                override val accounts = emptyList<RawAccount>()
            },
            QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
            sessionOf(ProfileType.PART)
        ),
        untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java),
        sessionOf(ProfileType.PART)
    )

    private val controller = CardBlockerController(CardBlockerInteractor(
        CardLockStateRepository(object : DataSource<JsonGetCeilingsBody, CeilingsResponse> {
            override fun validate(param: JsonGetCeilingsBody) = Unit
            // Answers with inhibationVAD "0", which the view first shows as locked=false.
            override fun execute(param: JsonGetCeilingsBody): CeilingsResponse {
                if (unreachable) throw SimpleNetworkException("unreachable")
                sent += param
                return mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"disponibleCarte":{
                    "inhibationVAD":"0","completeIndicator":false,"onlineContactlessPaymentIndicator":true,"onlineProximityPaymentIndicator":true,
                    "geoBlockingData":{"autorisationGEO":true,"zoneA":true,"zoneB":true,"zoneC":true,"zoneD":true,"zoneE":true,"zoneF":true,"zoneG":true}}}}""",
                    CeilingsResponse::class.java)
            }
        }, cache(), logger),
        CardLockRepository(object : DataSource<JsonCardLockUpdateBody, CardLockResponse> {
            override fun validate(param: JsonCardLockUpdateBody) = Unit
            // Echoes the request's completeIndicator in its answer, so the view shows the state
            // that was asked for: changeLock(true) leads to locked=true.
            override fun execute(param: JsonCardLockUpdateBody): CardLockResponse {
                if (unreachable) throw SimpleNetworkException("unreachable")
                sent += param
                return mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"modifierTemporaryCardLocks":{
                    "codeRetour":"0","libelleRetour":"OK","completeIndicator":${param.completeIndicator}}}}""", CardLockResponse::class.java)
            }
        }, cache(), logger),
        cards,
        CardBlockerPresenterImpl(object : CardBlockerView {
            // Each view call becomes one string in shown, which lets a test compare the whole
            // sequence with a single assertEquals.
            override fun showLockState(isLocked: Boolean) { shown += "locked=$isLocked" }
            override fun showLockStateError() { shown += "state error" }
            override fun showLockUpdateError() { shown += "update error" }
            override fun trackEvent(contextData: Map<String, String>) { shown += "tracked:$contextData" }
        }, RuntimeEnvironment.getApplication().resources)
    ))

    @Test
    fun `the switch shows the card unlocked and turning it on locks the card`() {
        // Reads the state first; changeLock then sends the update and the tracking event.
        controller.checkLockState("K-1")
        controller.changeLock(true, "K-1")

        assertEquals(listOf("locked=false", "locked=true", "tracked:{bloquercarte.active=1}"), shown)
        // The lock-state request is sent with the card number and "66", and then the update is
        // sent with the card number and the requested lock.
        assertEquals(listOf(JsonGetCeilingsBody("K-1", "66"), JsonCardLockUpdateBody("K-1", true)), sent)
    }

    @Test
    fun `an unreachable bank shows the state error or the update error, an unknown card the state error`() {
        // With the bank unreachable, the state read fails and shows the state error, and the
        // update fails and shows the update error.
        unreachable = true
        controller.checkLockState("K-1")
        controller.changeLock(false, "K-1")
        unreachable = false
        // The bank is reachable again here, but K-9 matches no listed card, so the state read
        // still ends in the state error.
        controller.checkLockState("K-9")

        assertEquals(listOf("state error", "update error", "state error"), shown)
    }
}
