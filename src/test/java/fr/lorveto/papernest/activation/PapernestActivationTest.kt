/*
 * Runs a moving service's activation through its adapter and interactor, with fake data sources,
 * an authentication proxy and a recording view. Each fake appends a line to calls, so one list
 * records the order of consent write, categorisation update, logout and on-screen result. The
 * authentication proxy accepts logout and throws on any other method. receipt and pfmCode set what
 * the two data sources answer, so a test can make either step fail. The expected lists show the
 * interactor stopping at the first failing step and showing the failure without logging out.
 */
package fr.lorveto.papernest.activation

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.checkpfmrepository.update.repository.JsonRestitCategAutoPfmUpdateRequest
import fr.lorveto.checkpfmrepository.update.repository.JsonRestitCategAutoPfmUpdateResponse
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.papernest.activation.infrastructure.ActivationInteractorAdapter
import fr.lorveto.papernest.activation.infrastructure.ActivationPresenter
import fr.lorveto.papernest.activation.infrastructure.ActivationView
import fr.lorveto.papernest.activation.interactor.ActivationInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.sessionOf
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Papernest moving service's activation: the consent is given, the automatic categorisation switched on, the session renewed. */
class PapernestActivationTest {

    /**
     * Every fake writes here in call order, so the assertions check both which steps ran and in
     * what sequence.
     */
    private val calls = mutableListOf<String>()
    /**
     * Receipt returned by the consent write. The second test sets it empty, and that counts as a
     * failed consent.
     */
    private var receipt = "R-1"
    /**
     * Code returned by the categorisation update. In these tests 0 lets the activation go on and
     * -4 makes it fail before the logout.
     */
    private var pfmCode = "0"
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val activation = ActivationInteractorAdapter(ActivationInteractor(sessionOf(ProfileType.PART),
        PreferencesMarketingWriteRepository(object : DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> {
            override fun validate(param: PreferencesMarketingWriteRequest) = Unit
            override fun execute(param: PreferencesMarketingWriteRequest): JsonPreferencesMarketingWriteResponse {
                // Records the purpose names, status and scope code that the repository builds from
                // the interactor's call, so the expected lines pin down those values too.
                calls += "consent ${param.purposesName} ${param.purposeStatus} ${param.scopeCode}"
                return JsonPreferencesMarketingWriteResponse(receipt)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, "BRAND", "papernest"),
        PfmUpdateRepository(object : DataSource<JsonRestitCategAutoPfmUpdateRequest, JsonRestitCategAutoPfmUpdateResponse> {
            override fun validate(param: JsonRestitCategAutoPfmUpdateRequest) = Unit
            override fun execute(param: JsonRestitCategAutoPfmUpdateRequest): JsonRestitCategAutoPfmUpdateResponse {
                // The expected statut of 1 shows the value the interactor sends to switch the
                // categorisation on.
                calls += "categorisation ${param.statut}"
                return JsonRestitCategAutoPfmUpdateResponse(pfmCode)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, m, _ ->
            if (m.name == "logout") calls += "logout" else throw UnsupportedOperationException(m.name); null } as AuthenticationRepository,
        ActivationPresenter(object : ActivationView {
            // The view only records which of its two outcomes was shown.
            override fun showSuccess() { calls += "success" }
            override fun showFailure() { calls += "failure" }
        })))

    @Test
    fun `activating gives the consent, switches the categorisation on, logs out and shows the success`() {
        activation.execute()

        // The logout comes only after both writes succeeded, and the success is shown last.
        assertEquals(listOf("consent [papernest_traitement] ACTIVE 01", "categorisation 1", "logout", "success"), calls)
    }

    @Test
    fun `a consent without receipt or a refused categorisation shows the failure and keeps the session`() {
        // Empty receipt: the consent is written, but the categorisation is never called and no
        // logout follows, as the expected list shows.
        receipt = ""
        activation.execute()
        receipt = "R-2"
        pfmCode = "-4"
        // With a valid receipt the categorisation runs again, and the -4 code makes it fail before
        // any logout.
        activation.execute()

        assertEquals(listOf("consent [papernest_traitement] ACTIVE 01", "failure",
            "consent [papernest_traitement] ACTIVE 01", "categorisation 1", "failure"), calls)
    }
}
