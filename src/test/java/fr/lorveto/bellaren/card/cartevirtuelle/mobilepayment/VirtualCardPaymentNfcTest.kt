/*
 * Drives the contactless mobile payment switch through MobilePaymentController,
 * MobilePaymentInteractor and MobilePaymentPresenter, with one in-memory data source for the card
 * ceilings and another for the lock update. The ceilings answer always has
 * onlineProximityPaymentIndicator true, and the update answer echoes back the indicator it was
 * sent, with `updateCode` as its return code. Both sources record their requests in `sent`, and
 * the view records each switch state or error in `shown`. `unreachable` affects only the ceilings
 * read, so a test can fail the read while the update still goes through.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentController
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure.MobilePaymentPresenter
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.interactor.MobilePaymentInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.CardOnlineProximityPaymentLockRepositoryImpl
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.JsonCardOnlineProximityPaymentLockParameters
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.JsonCardOnlineProximityPaymentLockResponse
import fr.lorveto.bellaren.network.repository.CeilingsResponse
import fr.lorveto.bellaren.network.repository.JsonGetCeilingsBody
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The virtual card's contactless mobile payment switch: the state read from the bank's ceilings, and the switch that locks them. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardPaymentNfcTest {

    /**
     * View calls in order, such as "locked=false", "locked=true tracked" or "error:<message>".
     */
    private val shown = mutableListOf<String>()
    /**
     * Requests from both data sources in call order; a ceilings request is added only when the
     * read does not throw.
     */
    private val sent = mutableListOf<Any>()
    private var unreachable = false
    /**
     * "00000" is the code the first test treats as accepted; the second test sets "10001" so the
     * update is refused.
     */
    private var updateCode = "00000"
    private val mapper = NetworkObjectMapper.mapper
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val controller = MobilePaymentController(MobilePaymentInteractor(
        CardLockStateRepository(object : DataSource<JsonGetCeilingsBody, CeilingsResponse> {
            override fun validate(param: JsonGetCeilingsBody) = Unit
            override fun execute(param: JsonGetCeilingsBody): CeilingsResponse {
                if (unreachable) throw SimpleNetworkException("unreachable")
                // Recorded after the unreachable check, so a failed read leaves `sent` unchanged.
                sent += param
                // With onlineProximityPaymentIndicator true, the first test expects the switch
                // shown as not locked ("locked=false").
                return mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"disponibleCarte":{
                    "inhibationVAD":"0","completeIndicator":false,"onlineContactlessPaymentIndicator":true,"onlineProximityPaymentIndicator":true,
                    "geoBlockingData":{"autorisationGEO":true,"zoneA":true,"zoneB":true,"zoneC":true,"zoneD":true,"zoneE":true,"zoneF":true,"zoneG":true}}}}""",
                    CeilingsResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        MobilePaymentPresenter(object : MobilePaymentPresenter.View2 {
            override fun showProximityPaymentSwitch(isSwitchOff: Boolean, canTrackAnalytics: Boolean) {
                // " tracked" is added only when the presenter allows analytics; the first test
                // expects it after the change but not after the first read.
                shown += "locked=$isSwitchOff" + if (canTrackAnalytics) " tracked" else ""
            }
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.message}" }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The shown message is the exception's message, or "" when there is no exception or
            // message; "unreachable" comes from the thrown SimpleNetworkException.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception?.message ?: "")
        }),
        CardOnlineProximityPaymentLockRepositoryImpl(
            object : DataSource<JsonCardOnlineProximityPaymentLockParameters, JsonCardOnlineProximityPaymentLockResponse> {
                override fun validate(param: JsonCardOnlineProximityPaymentLockParameters) = Unit
                override fun execute(param: JsonCardOnlineProximityPaymentLockParameters): JsonCardOnlineProximityPaymentLockResponse {
                    sent += param
                    // The response repeats the request's indicator, so the displayed state follows
                    // what was sent, and "libelleRetour" is the wording the refused case is
                    // expected to show.
                    return mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"modifierTemporaryCardLocks":{"codeRetour":"$updateCode",
                        "libelleRetour":"Service indisponible","onlineProximityPaymentIndicator":${param.onlineProximityPaymentIndicator}}}}""",
                        JsonCardOnlineProximityPaymentLockResponse::class.java)
                }
            }, CacheManager(SimpleArrayMap(), 1_000L), logger)
    ))

    @Test
    fun `the switch shows contactless payments open and turning it on locks them`() {
        // Reads the ceilings for card "K-1"; the request is expected as JsonGetCeilingsBody("K-1",
        // "66").
        controller.blockCard("K-1")
        // Asking for the lock (true) is expected to send onlineProximityPaymentIndicator false, so
        // the indicator sent is the opposite of the lock requested.
        controller.setOnlineProximityPaymentLock("K-1", true)

        assertEquals(listOf("locked=false", "locked=true tracked"), shown)
        assertEquals(listOf(JsonGetCeilingsBody("K-1", "66"), JsonCardOnlineProximityPaymentLockParameters("K-1", "66", false)), sent)
    }

    @Test
    fun `an unreachable bank or a refused change shows the error with the bank's wording`() {
        unreachable = true
        // The ceilings read throws, giving "error:unreachable"; `unreachable` stays true, but the
        // following update uses the other data source, which never checks it.
        controller.blockCard("K-1")
        updateCode = "10001"
        // Return code "10001" makes the update fail, and the bank's libelleRetour is expected as
        // the error text.
        controller.setOnlineProximityPaymentLock("K-1", false)

        assertEquals(listOf("error:unreachable", "error:Service indisponible"), shown)
    }
}
