/*
 * Drives PersonalInfoInteractor.submitPersonalInfo through its real presenter and repository. The
 * view turns each call into a readable label. The data source records each
 * ClientInformationConfirmationParam and answers with JSON or throws a NetworkException. The
 * StatusChecker's only live part is a KeyPassStatusChecker whose phone-side availability each case
 * chooses. form builds a fresh interactor for each submission while shown, sent and sca are
 * shared, so one case can compare several submissions in order. The holders given to the
 * interactor carry the kept eligibility, with its card list and session id, and the access token.
 */
package fr.lorveto.bellaren.lyfpay.subscription

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.AddressData
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.ApigeeCard
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.LyPayApigeeEligibilityResponse
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.PersonalData
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.personalinfo.PersonalInfoInteractor
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.NameHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationParam
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.JsonClientInformationConfirmationResponse
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.SubscriptionInputView
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.ClientPersonalInfo
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation.PersonalInfoConfirmationPresenter
import fr.lorveto.core.entity.status.KeyPassStatusResponse
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * The Lyf Pay personal information form: the card and e-mail the customer chose are sent with the eligibility's
 * session, then the key pass approval on this phone opens, or, with the key pass on another device, the waiting screen.
 */
@RunWith(RobolectricTestRunner::class)
class LyfPayPersonalInformationTest {

    /**
     * View calls as labels in call order. showMessage receives the scaId of the answer, as "key
     * pass approval SCA-5" in the first case shows.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every parameter the data source received, including one from a submission that then shows an
     * error.
     */
    private val sent = mutableListOf<ClientInformationConfirmationParam>()
    /**
     * Shared by every form. After a successful answer it holds the providerAuthenticationId.
     */
    private val sca = ValueHolder()
    /**
     * The only card the eligibility offers. The first case checks that an equal card is what gets
     * sent as financialInstrumentData.
     */
    private val card = ApigeeCard("C1", "4974 **** 1234", "12/28", "VISA")

    /**
     * answer null makes the data source throw, and token null leaves the access-token holder
     * empty. keyPassHere sets whether this phone's key pass reports itself available.
     */
    private fun form(keyPassHere: Boolean, answer: String? = """{"scaId":"SCA-5","providerAuthenticationId":"PA-3"}""", token: String? = "TOKEN-1") =
        PersonalInfoInteractor(
            PersonalInfoConfirmationPresenter(object : SubscriptionInputView {
                override fun showMessage(message: String) { shown += "key pass approval $message" }
                override fun hideLoading() { shown += "waiting screen" }
                override fun onError() { shown += "error" }
            }),
            ClientInformationConfirmationRepository(object : DataSource<ClientInformationConfirmationParam, JsonClientInformationConfirmationResponse> {
                override fun execute(param: ClientInformationConfirmationParam): JsonClientInformationConfirmationResponse {
                    sent += param
                    // With no answer the call fails as a network error, but only after the
                    // parameter is recorded, so the gateway-down case still counts in sent.
                    answer ?: throw DataSource.NetworkException(IOException("gateway down"))
                    return NetworkObjectMapper.mapper.readValue(answer, JsonClientInformationConfirmationResponse::class.java)
                }
                override fun validate(param: ClientInformationConfirmationParam) = Unit
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            EligibilityResponseHolder().apply {
                // The eligibility kept from the previous step. Its card list and its session id
                // "PROV-1" are what the submission draws on.
                response = LyPayApigeeEligibilityResponse(PersonalData("Martin", "Camille", "F", LocalDate.of(1990, 4, 12),
                    AddressData("3 rue des Lilas", "75011", "Paris"), "0611223344", listOf("c@example.fr")), listOf(card), "PROV-1")
            },
            NameHolder().apply { value = token }, sca, keyPassStatus(keyPassHere))

    // The key pass status as the app reads it outside the 2022 key pass: the bank's enrolment, and the key pass of this phone.
    private fun keyPassStatus(here: Boolean) = StatusChecker(untouched(KeypassRewriteManager::class.java), untouched(KeyPassApi::class.java),
        untouched(StatusRepository::class.java), untouched(ProfileInteractor::class.java), untouched(KeyPassConfig::class.java),
        untouched(DeviceInfoManager::class.java),
        FeatureFlipper(object : FeatureFlagSource {
            // Every integer setting reads as its default and every flag as off, so no feature is
            // switched on for StatusChecker.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)),
        KeyPassStatusChecker(object : StatusRepository by untouched(StatusRepository::class.java) {
            // The bank's enrolment reports true with the id "SEA-1", the same id as the
            // KeyPassApi's userId below.
            override fun getStatus() = KeyPassStatusResponse(true, "SEA-1")
        }, object : KeyPassApi by untouched(KeyPassApi::class.java) {
            // The one value the cases vary. It picks between the approval on this phone and the
            // wait for another device.
            override val isAvailable = here
            override val userId: String? = "SEA-1"
        }))

    @Test
    fun `the chosen card and e-mail are sent, then the key pass approval opens here, or the wait for the other device`() {
        // Two separate forms, so each submission runs on its own interactor while writing to the
        // shared lists.
        form(keyPassHere = true).submitPersonalInfo(ClientPersonalInfo("C1", "4974 **** 1234", "c@example.fr"))
        form(keyPassHere = false).submitPersonalInfo(ClientPersonalInfo("C1", "4974 **** 1234", "c@example.fr"))

        // With the key pass on this phone, the approval opens with the scaId. Without it, the
        // view's hideLoading call stands for the waiting screen.
        assertEquals(listOf("key pass approval SCA-5", "waiting screen"), shown)
        // notify is false when the approval happens on this phone and true when another device
        // must be told. The same token is sent as the access token both times.
        assertEquals(listOf("TOKEN-1" to false, "TOKEN-1" to true), sent.map { it.accessToken to it.clientInformationData.notify })
        // The parameter carries the eligibility's session id, the offered card matching the chosen
        // one, and the chosen e-mail.
        assertEquals(listOf("PROV-1", card, "c@example.fr"), sent[0].clientInformationData.run { listOf(clientProvisioningSessionId, financialInstrumentData, email) })
        // Both successful answers carry "PA-3", so sca ends with that value whichever submission
        // wrote last.
        assertEquals("PA-3", sca.value)
    }

    @Test
    fun `a card not offered, a missing token or the gateway down is an error`() {
        // "C2" is not in the eligibility's card list.
        form(keyPassHere = true).submitPersonalInfo(ClientPersonalInfo("C2", "4974 **** 9999", "c@example.fr"))
        // The access-token holder is empty.
        form(keyPassHere = true, token = null).submitPersonalInfo(ClientPersonalInfo("C1", "4974 **** 1234", "c@example.fr"))
        // The data source throws a NetworkException.
        form(keyPassHere = true, answer = null).submitPersonalInfo(ClientPersonalInfo("C1", "4974 **** 1234", "c@example.fr"))

        assertEquals(listOf("error", "error", "error"), shown)
        // Only the gateway-down submission reached the data source. The unknown card and the
        // missing token fail before any request is made.
        assertEquals(1, sent.size)
    }
}
