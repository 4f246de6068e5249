/*
 * Runs the start of the subscription through ApiGeeQueryDispatcher.forwardQuery, which leads
 * SubscriptionInteractor through three repositories. The subscription outcome gives an id token,
 * the consent redirect answers with an href and a signed value, and the eligibility answer or
 * refusal picks the page shown. Each data source is a lambda wrapped by answering, so a case
 * replaces only the step it exercises. subscribe builds a fresh interactor and holder on each call
 * while shown, cache and reporter stay shared, so one case can run several subscriptions and
 * compare their pages in order. The holder is returned so a case can check what the next screen
 * would receive.
 */
package fr.lorveto.bellaren.lyfpay.subscription

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.SubscriptionInteractor
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.NameHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueSetter
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect.ConsentRedirectRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect.JsonLyfPayApigeeConsentRedirectResponse
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.ApimEligibilityDataSourceException
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityErrorMapper
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.JsonLyfPayApigeeEligibilityErrorData
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.JsonLyfPayApigeeEligibilityResponse
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.LyfPayApigeeUserEligibilityRequestParam
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionOutcome
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionResolver
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.TokenRedirectDataSource
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.ApiGeeQueryDispatcher
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.EligibilityResponseHandler
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.LyfPayEligibilityView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Subscribing to Lyf Pay: the subscription screen's query gives an id token, exchanged for the consent's state, then the
 * customer's eligibility decides the page shown (subscription possible, or why not).
 */
@RunWith(RobolectricTestRunner::class)
class LyfPaySubscriptionTest {

    /**
     * Page labels in call order across every subscribe call of a case.
     */
    private val shown = mutableListOf<String>()
    /**
     * Shared by the three repositories of every subscription built in a case.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    // The screen's pages, as LyfPaySubscriptionActivity flips to them for each call.
    private val view = object : LyfPayEligibilityView {
        // Each view call appends exactly one label, so the asserted lists also show that each
        // subscription ends on a single page.
        override fun showTimeout() { shown += "subscription possible" }
        override fun showUnknownError() { shown += "technical error" }
        override fun showCardBlocked() { shown += "missing mobile number" }
        override fun showUnavailable() { shown += "missing key pass" }
        override fun showIneligible() { shown += "not authorized" }
        override fun showAccountLocked() { shown += "invalid e-mail" }
    }

    /**
     * An eligible answer with one card and the session id "S-1". The success case reads the first
     * name and the card number back from the holder.
     */
    private val eligible = """{"personalData":{"lastName":"Martin","firstName":"Camille","gender":"F","birthDate":"1990-04-12",
        "address":{"street":"3 rue des Lilas","zipCode":"75011","city":"Paris"},"telNumber":"0611223344","emailList":["c@example.fr"]},
        "financialInstrumentsList":[{"financialInstrumentId":"C1","financialInstrumentNum":"4974 **** 1234",
        "financialInstrumentExpDate":"12/28","financialInstrumentType":"VISA"}],"clientProvisioningSessionId":"S-1"}"""

    /**
     * The defaults give a successful outcome with token "ID-TOKEN", a consent href carrying the
     * state "STATE-7" and the eligible answer. A case overrides one of them to make that step
     * fail.
     */
    private fun subscribe(outcome: SubscriptionOutcome = SubscriptionOutcome.Success("ID-TOKEN"),
                          href: String = "https://lyf.example/consent?state=STATE-7",
                          eligibility: (LyfPayApigeeUserEligibilityRequestParam) -> JsonLyfPayApigeeEligibilityResponse =
                              { NetworkObjectMapper.mapper.readValue(eligible, JsonLyfPayApigeeEligibilityResponse::class.java) }
    ): EligibilityResponseHolder {
        // Created on each call, so a failed subscription is seen to leave its own holder empty.
        val held = EligibilityResponseHolder()
        val interactor = SubscriptionInteractor(
            SubscriptionRepository(answering { outcome }, cache, reporter),
            ConsentRedirectRepository(answering { JsonLyfPayApigeeConsentRedirectResponse(href, "JWS-$it") }, cache, reporter),
            EligibilityRepository(answering(eligibility), cache, reporter, EligibilityErrorMapper()),
            NameHolder(), ValueSetter(), held, EligibilityResponseHandler(view),
            SubscriptionResolver(untouched(TokenRedirectDataSource::class.java)))
        // The holder is read as soon as subscribe returns, so every step has run by the time
        // forwardQuery returns.
        ApiGeeQueryDispatcher(interactor).forwardQuery("code%3DAB12")
        return held
    }

    /**
     * Wraps a lambda as a DataSource whose validate accepts anything, so each repository runs on a
     * canned answer instead of a network call.
     */
    private fun <P, R> answering(answer: (P) -> R) = object : DataSource<P, R> {
        override fun execute(param: P): R = answer(param)
        override fun validate(param: P) = Unit
    }

    /**
     * Makes the eligibility step throw with an HTTP status and, unless code is null, an error body
     * carrying that code.
     */
    private fun refused(http: Int, code: String?): (LyfPayApigeeUserEligibilityRequestParam) -> JsonLyfPayApigeeEligibilityResponse = {
        throw ApimEligibilityDataSourceException(http, code?.let { JsonLyfPayApigeeEligibilityErrorData(it, "refus", "") })
    }

    @Test
    fun `an eligible customer is offered the subscription, with the personal data and cards kept for the next screen`() {
        // All defaults, so every step succeeds.
        val held = subscribe()

        assertEquals(listOf("subscription possible"), shown)
        // The holder keeps the parsed eligibility for the next screen.
        assertEquals("Camille", held.response!!.personalData.firstName)
        assertEquals(listOf("4974 **** 1234"), held.response!!.financialInstruments.map { it.cardNumber })
    }

    @Test
    fun `each refusal of the eligibility shows its own page, and a dismissed or unusable step the technical error`() {
        // Each 403 code picks its own page: this one the invalid e-mail page, and the next two the
        // missing mobile number page and the missing key pass page.
        subscribe(eligibility = refused(403, "SM.GMA.104"))
        subscribe(eligibility = refused(403, "SM.ANR.106"))
        subscribe(eligibility = refused(403, "SM.PRS.108"))
        // A 400 with no error body still gets its own page, not authorized.
        subscribe(eligibility = refused(400, null))
        // A 500 falls back to the technical error even though it carries a code.
        subscribe(eligibility = refused(500, "SM.ERR.1"))
        // A consent href without a state parameter also ends on the technical error.
        subscribe(href = "https://lyf.example/consent")
        // A dismissed subscription ends the same way. Only this last holder is checked.
        val held = subscribe(outcome = SubscriptionOutcome.Dismissed)

        assertEquals(listOf("invalid e-mail", "missing mobile number", "missing key pass", "not authorized", "technical error",
            "technical error", "technical error"), shown)
        // The dismissed subscription kept no eligibility.
        assertEquals(null, held.response)
    }
}
