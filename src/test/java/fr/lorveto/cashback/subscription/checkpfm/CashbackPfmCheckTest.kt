/*
 * Runs the PFM check before cashback subscription through CheckPfmController and its interactor.
 * It uses real repositories over data sources that parse fixed JSON, plus proxies for
 * authentication and the session. The interactor combines eligibility, the client's subscribe flag
 * and the activation result from getAuthenticationCredentials to pick one view call, logged in
 * `shown`. The subscription page URL is built from the session segment and the endpoint map. When
 * categorisation is off, checkEligibility sends an update, logs out when the answer code is 0 and
 * then opens the page. Each controller call builds new repositories that share one cache.
 */
package fr.lorveto.cashback.subscription.checkpfm

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.cashback.core.client.repository.get.GetClientRepository
import fr.lorveto.cashback.core.client.repository.get.JsonCashbackClientResponse
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository
import fr.lorveto.cashback.core.eligibility.repository.JsonCashbackEligibilityResponse
import fr.lorveto.cashback.core.gdpr.GdprUrlBuilder
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmController
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmPresenter
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmUrlBuilder
import fr.lorveto.cashback.subscription.checkpfm.infrastructure.CheckPfmView
import fr.lorveto.cashback.subscription.checkpfm.interactor.CheckPfmInteractor
import fr.lorveto.checkpfmrepository.update.repository.JsonRestitCategAutoPfmUpdateRequest
import fr.lorveto.checkpfmrepository.update.repository.JsonRestitCategAutoPfmUpdateResponse
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The PFM check before subscribing to the cashback offer: an eligible, not yet enlisted client goes to the
 * subscription web page once automatic categorisation is on, and is asked to switch it on otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class CashbackPfmCheckTest {

    /**
     * View calls together with the update and logout events, in the order they happen.
     */
    private val shown = mutableListOf<String>()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val endpoints = EndpointResolver().apply {
        endpoints = mapOf(
            ServiceEndpoint.URL_CASHBACK_PART_SUBSCRIBE_RGPD to VersioningUrl("/cashback/part/subscribe-rgpd", VersioningUrl.UrlScope.INTERNAL),
            ServiceEndpoint.URL_CASHBACK_PART_SUBSCRIBE to VersioningUrl("/cashback/part/subscribe", VersioningUrl.UrlScope.INTERNAL),
            ServiceEndpoint.URL_CASHBACK_BPF_SUBSCRIBE to VersioningUrl("/cashback/bpf/subscribe", VersioningUrl.UrlScope.INTERNAL),
            ServiceEndpoint.GDPR_CASHBACK_URL to VersioningUrl("https://docs.example/cashback-rgpd.pdf"))
    }

    /**
     * Parses the given JSON into R, which is reified so its class is known at runtime. A null JSON
     * throws NetworkException.
     */
    private inline fun <reified R> answering(json: String?) = object : DataSource<Unit, R> {
        override fun execute(param: Unit): R =
            NetworkObjectMapper.mapper.readValue(json ?: throw DataSource.NetworkException("down"), R::class.java)
        override fun validate(param: Unit) = Unit
    }

    /**
     * Defaults describe an eligible PART client not yet subscribed, with a Success(true)
     * activation and answer code 0 for the update. Tests override only the input they exercise.
     */
    private fun controller(
        segment: ProfileType = ProfileType.PART, eligibility: String = "ELIGIBLE", subscribed: String? = "false",
        activation: ActivationResult = ActivationResult.Success(true), pfmUpdateCode: String? = "0",
    ) = CacheManager(SimpleArrayMap(), 1_000L).let { cache -> CheckPfmController(CheckPfmInteractor(
        CheckPfmPresenter(object : CheckPfmView {
            override fun displayCashbackIneligibility() { shown += "ineligible" }
            override fun displayGdprPdf(pdfUrl: String) { shown += "pdf:$pdfUrl" }
            override fun displayRequirePFMEnabled() { shown += "switch categorisation on?" }
            override fun displayCashbackSubscription(webViewUrl: String) { shown += "subscribe:$webViewUrl" }
            override fun displayCashbackAlreadyEnlisted() { shown += "already enlisted" }
            override fun displayGeneralError() { shown += "error" }
        }),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "getAuthenticationCredentials" -> activation
                "logout" -> { shown += "logout"; Unit }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as AuthenticationRepository,
        PfmUpdateRepository(object : DataSource<JsonRestitCategAutoPfmUpdateRequest, JsonRestitCategAutoPfmUpdateResponse> {
            override fun execute(param: JsonRestitCategAutoPfmUpdateRequest): JsonRestitCategAutoPfmUpdateResponse {
                // Logs the statut that was sent. A null code throws NetworkException instead of
                // answering.
                shown += "categorisation sent:${param.statut}"
                return JsonRestitCategAutoPfmUpdateResponse(pfmUpdateCode ?: throw DataSource.NetworkException("down"))
            }
            override fun validate(param: JsonRestitCategAutoPfmUpdateRequest) = Unit
        }, cache, reporter),
        GetClientRepository(answering<JsonCashbackClientResponse>(subscribed?.let { """{"subscribe":$it}""" }), cache, reporter),
        EligibilityRepository(answering<JsonCashbackEligibilityResponse>("""{"result":"$eligibility"}"""), cache, reporter),
        CheckPfmUrlBuilder(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "getSegment") segment else throw UnsupportedOperationException(m.name)
        } as SessionStore, "https://bank.example", endpoints),
        GdprUrlBuilder(endpoints, "https://bank.example", ServiceEndpoint.GDPR_CASHBACK_URL),
    )) }

    @Test
    fun `an eligible client with categorisation on is sent to the subscription page`() {
        // With true, a PART client gets the subscribe-rgpd page. The expected URL is the base, the
        // path and ?v=2.
        controller().loadClient(true)

        assertEquals(listOf("subscribe:https://bank.example/cashback/part/subscribe-rgpd?v=2"), shown)
    }

    @Test
    fun `categorisation off is asked to be switched on, and once the bank records it the subscription opens`() {
        controller(activation = ActivationResult.Success(false)).run {
            // With a Success(false) activation the client is asked to switch categorisation on,
            // and nothing else is shown.
            loadClient(false)
            // Sends statut 1. Answer code 0 leads to logout and then to the plain subscribe page,
            // the same one loadClient(false) gives.
            checkEligibility(false)
        }
        // The same request with answer code 1 shows the error, and no logout happens.
        controller(pfmUpdateCode = "1").checkEligibility(false)

        assertEquals(listOf("switch categorisation on?", "categorisation sent:1", "logout",
            "subscribe:https://bank.example/cashback/part/subscribe?v=2", "categorisation sent:1", "error"), shown)
    }

    @Test
    fun `a private banking client gets its own page, and the privacy notice opens from the popin`() {
        controller(segment = ProfileType.BPF).run {
            // A BPF client with false opens the bpf subscribe path.
            loadClient(false)
            // openPdf shows the absolute notice URL without the base put in front.
            openPdf()
        }

        assertEquals(listOf("subscribe:https://bank.example/cashback/bpf/subscribe?v=2", "pdf:https://docs.example/cashback-rgpd.pdf"), shown)
    }

    @Test
    fun `ineligible, enlisted, unknown and inactive clients do not reach the subscription`() {
        // A NOT_ELIGIBLE result shows ineligibility.
        controller(eligibility = "NOT_ELIGIBLE").loadClient(true)
        // A client already subscribed is told so.
        controller(subscribed = "true").loadClient(true)
        // A failed client call shows the error.
        controller(subscribed = null).loadClient(true)
        // An Inactive activation shows the error without reaching the page.
        controller(activation = ActivationResult.Inactive).loadClient(true)

        assertEquals(listOf("ineligible", "already enlisted", "error", "error"), shown)
    }

    @Test
    fun `a subscription page the versioning does not list is not opened`() {
        // With true, a BPF client would need a subscribe-rgpd entry the map lacks, so the check
        // shows ineligibility instead.
        controller(segment = ProfileType.BPF).loadClient(true)

        assertEquals(listOf("ineligible"), shown)
    }
}
