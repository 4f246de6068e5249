/*
 * Runs EligibilityInteractor end to end over a fake data source that records each request and
 * answers with the JSON in `answer`, or with a network failure when it is empty. The repository
 * parses the response and maps card types. The interactor stores the outcome in the shared
 * EligibilityState, and EligibilityResponsePresenter turns success or refusal into one call on the
 * recording view. PaypalCustomerTypeResolver derives the customer type from the session's profile
 * segment, so each check builds a new interactor for its segment.
 */
package fr.lorveto.paypal.mobile_payment

import androidx.collection.SimpleArrayMap
import fr.lorveto.card.repository.CardTypeMapper
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityResponsePresenter
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityView
import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.PaypalIneligibleViewModel
import fr.lorveto.paypal.mobile_payment.eligibility.interactor.EligibilityInteractor
import fr.lorveto.paypal.mobile_payment.eligibility.repository.JsonPaypalEligibilityRequest
import fr.lorveto.paypal.mobile_payment.eligibility.repository.JsonPaypalEligibilityResponse
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalCustomerTypeResolver
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/** Linking cards to PayPal: the customer's eligibility asked of the bank, the eligible cards kept for the card choice, refusals mapped to their screens. */
class PaypalEligibilityTest {

    private val shown = mutableListOf<String>()
    /**
     * Every request that reached execute, including one that then fails; a check that never sends
     * a request leaves no entry.
     */
    private val sent = mutableListOf<JsonPaypalEligibilityRequest>()
    /**
     * Raw JSON for the next response; the empty string stands for a network failure.
     */
    private var answer = ""
    private val state = EligibilityState()

    /**
     * Builds a complete interactor per call, with its own repository and cache, for a session of
     * the given profile segment.
     */
    private fun interactor(segment: ProfileType) = EligibilityInteractor(
        PaypalEligibilityRepository(object : DataSource<JsonPaypalEligibilityRequest, JsonPaypalEligibilityResponse> {
            override fun validate(param: JsonPaypalEligibilityRequest) = Unit
            override fun execute(param: JsonPaypalEligibilityRequest): JsonPaypalEligibilityResponse {
                sent += param
                // Throws after the request was recorded, so a failed request still appears in
                // sent.
                if (answer.isEmpty()) throw DataSource.NetworkException(IOException("down"))
                return NetworkObjectMapper.mapper.readValue(answer, JsonPaypalEligibilityResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, CardTypeMapper()),
        state,
        EligibilityResponsePresenter(object : EligibilityView {
            override fun showServiceUnavailable() { shown += "service unavailable" }
            override fun showIneligibleScreen(screen: PaypalIneligibleViewModel) { shown += "ineligible ${screen.screen} ${screen.data}" }
            override fun showError() { shown += "error" }
            override fun showBnppEligible() { shown += "eligible from bank" }
            override fun showPaypalEligible() { shown += "eligible from paypal" }
        }),
        PaypalCustomerTypeResolver(ApplicationName.MESCOMPTES, sessionOf(segment)))

    @Test
    fun `an eligible customer coming from PayPal gets the card choice, with the cards kept for it`() {
        answer = """{"accountLinkingSessionId":"link-1","paymentDataList":[{"paymentDataId":"pd-1","paymentDataNum":"4974XXXXXXXX1234",
            "paymentDataExpDate":"09/2028","paymentDataCardType":"CARTE VISA PLUS","paymentDataDebitType":"DIFFERE","paymentDataAssAccountNum":"XXXX00012345"}]}"""
        // Both a card id and a partner authorization code are passed; the expected success screen
        // is the PayPal one, not the bank one.
        interactor(ProfileType.PART).checkEligibility("card-7", "auth-code")

        assertEquals(listOf("eligible from paypal"), shown)
        // The request carries only the customer type resolved from PART and the authorization
        // code; the card id is not sent.
        assertEquals(JsonPaypalEligibilityRequest(customerType = "PART", partnerAuthorizationCode = "auth-code"), sent.single())
        // The card id and code are kept as passed, the code landing in cardNumber, next to the
        // linking session id taken from the response.
        assertEquals(listOf("card-7", "auth-code", "link-1"), listOf(state.selectedCardId, state.cardNumber, state.card!!.accountLinkingSessionId))
        // Expiry '09/2028' becomes a date with year 2028 and month 9, printed padded as 2028-09,
        // and the card type label is kept as sent.
        assertEquals(listOf("pd-1|CARTE VISA PLUS|2028-09"), state.card!!.paymentDataList.map {
            "${it.paymentDataId}|${it.paymentDataType}|${it.paymentDataExpDate.year}-${"%02d".format(it.paymentDataExpDate.monthValue)}" })
    }

    @Test
    fun `the bank's refusal codes, a network failure and an unknown segment each get their screen`() {
        // Each refusal code gets a fresh interactor under the BPF segment; 'OTHER' stands for a
        // code with no screen of its own.
        for (code in listOf("SM.SCAELIG.101", "SM.PLIB.104", "SM.PLIB.105", "OTHER")) {
            answer = """{"accountLinkingSessionId":null,"code":"$code","message":"","details":""}"""
            interactor(ProfileType.BPF).checkEligibility(null, null)
        }
        // Empty answer: the next request fails on the network.
        answer = ""
        interactor(ProfileType.PART).checkEligibility(null, null)
        // PRO ends in an error without any request: six checks leave only five entries in sent.
        interactor(ProfileType.PRO).checkEligibility(null, null)

        // SM.SCAELIG.101 maps to service unavailable, SM.PLIB.104 and SM.PLIB.105 to the two
        // ineligibility screens tagged BNPP, and the unknown code, the network failure and the PRO
        // segment each to the generic error.
        assertEquals(listOf("service unavailable", "ineligible Paiement/paypal/inegibilite BNPP",
            "ineligible Paiement/paypal/inegibilite client sans carte eligible BNPP", "error", "error", "error"), shown)
        // Four BPF requests, then one PART; PRO is absent.
        assertEquals(listOf("BPF", "BPF", "BPF", "BPF", "PART"), sent.map { it.customerType })
        // A null authorization code is sent as an empty string.
        assertEquals("", sent.last().partnerAuthorizationCode)
        // None of these answers stores a card list in the state.
        assertEquals(null, state.card)
    }
}
