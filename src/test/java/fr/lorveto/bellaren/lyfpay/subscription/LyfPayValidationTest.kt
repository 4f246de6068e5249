/*
 * Drives ValidationInteractorWrapper.pollValidation over ScaValidationInteractor with a data
 * source that replays a queue of canned answers. A String is parsed as the validated consent, and
 * anything else is thrown as the gateway's refusal. Each request takes the head of the queue, so a
 * case's list fixes both the answers and how many requests may run, and asked records every
 * parameter. The ValueHolder supplies the scaId and the eligibility holder supplies the session
 * id, which together form the request. code receives the scaValidationCode of a confirmed consent.
 * shown and asked are shared by all the waiting screens built in one case.
 */
package fr.lorveto.bellaren.lyfpay.subscription

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.AddressData
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.LyPayApigeeEligibilityResponse
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.PersonalData
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.DelayManager
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.ScaValidationInteractor
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.TextHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ApimValidationDataSourceErrorData
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ApimValidationDataSourceException
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.JsonClientValidateConsentResponseData
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.LyfPayApigeeValidationParam
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ValidateConsentRepository
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationInteractorWrapper
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationResponsePresenter
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/**
 * The end of the Lyf Pay subscription: the waiting screen asks the gateway whether the customer validated the consent
 * (again 5 s after each "not yet", the app's DelayManager), then the subscription is confirmed or the error shown.
 */
@RunWith(RobolectricTestRunner::class)
class LyfPayValidationTest {

    /**
     * One label for each outcome the presenter passed to the view.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every request parameter, repeated ones from the retry included.
     */
    private val asked = mutableListOf<LyfPayApigeeValidationParam>()
    /**
     * Written only by a confirmed consent. The first case reads "VC-77" from it.
     */
    private val code = TextHolder()

    /**
     * session null leaves the eligibility holder empty, and scaId fills the holder the request
     * takes its second value from.
     */
    private fun waitingScreen(answers: MutableList<Any>, session: String? = "PROV-1", scaId: String? = "SCA-5") =
        ValidationInteractorWrapper(ScaValidationInteractor(
            ValidationResponsePresenter(object : ValidationView {
                override fun showSuccess() { shown += "subscription confirmed" }
                override fun onError() { shown += "error" }
            }),
            ValueHolder().apply { value = scaId },
            ValidateConsentRepository(object : DataSource<LyfPayApigeeValidationParam, JsonClientValidateConsentResponseData> {
                override fun execute(param: LyfPayApigeeValidationParam): JsonClientValidateConsentResponseData {
                    asked += param
                    // removeAt(0) throws on an empty list, so a screen given no answers must never
                    // reach the gateway.
                    return when (val answer = answers.removeAt(0)) {
                        is String -> NetworkObjectMapper.mapper.readValue(answer, JsonClientValidateConsentResponseData::class.java)
                        else -> throw answer as ApimValidationDataSourceException
                    }
                }
                override fun validate(param: LyfPayApigeeValidationParam) = Unit
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            EligibilityResponseHolder().apply {
                // With session null the response stays null, and no request is made for that
                // screen.
                response = session?.let {
                    LyPayApigeeEligibilityResponse(PersonalData("Martin", "Camille", "F", LocalDate.of(1990, 4, 12),
                        AddressData("3 rue des Lilas", "75011", "Paris"), "0611223344", listOf("c@example.fr")), emptyList(), it)
                }
            },
            code, DelayManager()))

    /**
     * Builds the refusal the data source throws: an HTTP status and an error code, with the other
     * error fields empty.
     */
    private fun refused(http: Int, code: String) = ApimValidationDataSourceException(http, ApimValidationDataSourceErrorData(code, "", ""))

    @Test
    fun `a consent not validated yet is asked again, then the subscription is confirmed with the gateway's code`() {
        // The first answer is a 401 with code SM.VAF.106, which the interactor takes as not
        // validated yet, so it asks again. The second answer validates the consent.
        waitingScreen(mutableListOf(refused(401, "SM.VAF.106"), """{"stateId":"ST-1","scaValidationCode":"VC-77"}""")).pollValidation()

        assertEquals(listOf("subscription confirmed"), shown)
        // Both requests carry the eligibility's session id and the scaId. distinct() collapses the
        // repeat into one entry.
        assertEquals(listOf(LyfPayApigeeValidationParam("PROV-1", "SCA-5")), asked.distinct())
        // Exactly two requests: one retry, and then the confirmed answer ends the polling.
        assertEquals(2, asked.size)
        assertEquals("VC-77", code.value)
    }

    @Test
    fun `another refusal, a missing eligibility and a stopped wait end without confirmation`() {
        // Same status 401 but another code, so no retry.
        waitingScreen(mutableListOf(refused(401, "SM.VAF.999"))).pollValidation()
        // The code that was retried above is not retried under status 500, so both the status and
        // the code decide the retry.
        waitingScreen(mutableListOf(refused(500, "SM.VAF.106"))).pollValidation()
        // No eligibility session, so this screen ends without a request.
        waitingScreen(mutableListOf(), session = null).pollValidation()
        // Stopped before polling, so no request is made.
        waitingScreen(mutableListOf()).apply { stopValidation(); pollValidation() }

        // Four screens give only three errors, and none of them a confirmation.
        assertEquals(listOf("error", "error", "error"), shown)
        // Only the two refusal screens reached the gateway, once each.
        assertEquals(2, asked.size)
    }
}
