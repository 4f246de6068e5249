/*
 * Runs the eligibility interactor end to end against a real data source whose OkHttp client has an
 * interceptor that makes up each HTTP answer, so no network is used. Each call to check builds a
 * new data source and repository over the one shared presenter. No answer is kept between calls,
 * but every view call lands in the same shown list, in call order. The presenter sends its output
 * to an error view and to a product view, and each test compares the whole recorded sequence with
 * the expected one.
 */
package fr.lorveto.cardupgrade.eligibility

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityErrorView
import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityResultPresenter
import fr.lorveto.cardupgrade.eligibility.infrastructure.HubProductView
import fr.lorveto.cardupgrade.eligibility.interactor.EligibilityCheckInteractor
import fr.lorveto.cardupgrade.eligibility.repository.CardUpgradeEligibilityDataSource
import fr.lorveto.cardupgrade.eligibility.repository.CardUpgradeEligibilityRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The card upgrade hub's eligibility check, from the HTTP answer of the APIM service to the view. */
@RunWith(RobolectricTestRunner::class)
class EligibilityCheckInteractorTest {

    /**
     * Holds one short tag per view call, in call order. The assertions compare the whole list, so
     * a missing, extra or reordered call fails the test.
     */
    private val shown = mutableListOf<String>()
    /**
     * Ignores every report, so logging never changes what the views record.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val presenter = EligibilityResultPresenter(
        object : EligibilityErrorView {
            override fun hideLoading3() { shown += "hide" }
            override fun displayIneligibility(message: String) { shown += "ineligible:$message" }
        },
        object : HubProductView {
            override fun displayCardUpgrade() { shown += "upgrade" }
            override fun displayCardUpgradeError() { shown += "unavailable" }
            // A null error is recorded as "none:null", which lets the test tell a bare refusal
            // from one that passes a code on.
            override fun displayNoUpgradeAvailable(error: String?) { shown += "none:$error" }
        }
    )

    /** The bank answers [code] with [body]; a null code is a dropped connection. */
    private fun check(code: Int?, body: String = "") {
        val source = CardUpgradeEligibilityDataSource(MediaHeaderGenerator(false, ApplicationName.MESCOMPTES)).apply {
            // With no code, the interceptor throws IOException before any response exists, as a
            // reset connection would. Otherwise it builds a response on the real request, so the
            // status and body go through the data source's own parsing.
            client = OkHttpClient.Builder().addInterceptor { chain ->
                if (code == null) throw IOException("reset")
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody()).build()
            }.build()
            objectMapper = NetworkObjectMapper.mapper
            setServiceUri(Uri.parse("https://apim.test/meg/eligibilite"))
        }
        // Each check gets its own CacheManager over a new map, so nothing stored by an earlier
        // check is shared with the next.
        EligibilityCheckInteractor(presenter, CardUpgradeEligibilityRepository(source, CacheManager(SimpleArrayMap(), 1_000L), reporter))
            .checkEligibility()
    }

    @Test
    fun `an eligible customer sees the upgrade offers`() {
        check(200, """{"eligibility":true}""")

        assertEquals(listOf("upgrade"), shown)
    }

    @Test
    fun `refusals are shown by the first known code and unreadable answers as unavailable`() {
        check(200, """{"eligibility":false}""")
        // Both codes are listed, yet the expected tag is the ineligibility one, so the code shown
        // is not simply the first one in the array.
        check(400, """{"code":400,"message":"refus","errors":["AUCUNE_CARTE_ACTIVE","151025 - CLIENT_INELIGIBLE"]}""")
        check(400, """{"code":400,"message":"refus","errors":["AUCUNE_CARTE_ACTIVE"]}""")
        check(400, """{"code":400,"message":"refus","errors":["CLIENT_SIGNATURE_ATTENTE"]}""")
        check(400, """{"code":400,"message":"refus","errors":[]}""")
        check(500, "oops")
        check(null)

        // One tag per check, in order. A false eligibility gives none:null. The two-code refusal
        // shows the whole matching error string as ineligible. A lone AUCUNE_CARTE_ACTIVE goes to
        // the no-upgrade view. The signature code only hides the loading. An empty error list
        // gives none:null. The unreadable 500 and the dropped connection both show unavailable.
        assertEquals(
            listOf("none:null", "ineligible:151025 - CLIENT_INELIGIBLE", "none:AUCUNE_CARTE_ACTIVE", "hide", "none:null", "unavailable", "unavailable"),
            shown
        )
    }
}
