/*
 * Drives the enrolled view model through loadHub and deleteEnrollment, with real interactors and
 * repositories and only the outermost sources replaced. Those sources are an SDK transaction
 * source that returns three waiting transactions, a bank deletion source that records each
 * parameter in `deleted`, and an SDK enrolment source whose deactivate answers with
 * `deactivateCode`. Profiles are stored in real shared preferences through ProfileInteractor, so
 * each deletion test saves a profile first and reads it back afterwards. The unconfined dispatcher
 * lets each test read the state straight after the call.
 */
package fr.lorveto.keypass.rewrite

import android.content.Context
import android.net.Uri
import androidx.collection.SimpleArrayMap
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkMetaContext
import com.alremex.bfi.wta.protocol.common.SdkTransaction
import com.google.gson.Gson
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository
import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.keypass.rewrite.domain.model.ProfileRecord
import fr.lorveto.keypass.rewrite.interactor.TelematicEnrolmentInteractor
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepository
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.JsonKeypassDeleteEnrolmentResponse
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.enrolment.EnrolmentRepository
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository
import fr.lorveto.keypass.rewrite.viewmodel.enrolled.EnrolledState
import fr.lorveto.keypass.rewrite.viewmodel.enrolled.KeypassRewriteEnrolledViewModel
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The key pass menu of a user enrolled on this phone: it counts the operations waiting (Paylib ones aside), and
 * deactivates the key (the bank forgets the key's profile, the SDK removes the key, the app forgets the profile).
 */
@RunWith(RobolectricTestRunner::class)
class KeypassEnrolledHubTest {

    /**
     * Supplies the shared preferences used for profiles and the resources read by the error
     * message mapper.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every seaId the bank deletion source receives, in call order; an empty list means the bank
     * was never asked.
     */
    private val deleted = mutableListOf<String>()
    /**
     * Return code of the SDK deactivation; a test changes it before calling deleteEnrollment to
     * take the failure path.
     */
    private var deactivateCode = "00"

    /**
     * Both tracking calls report success and the visitor id callback is never run, so tracking
     * leaves the states under test unchanged.
     */
    private val tracker = AnalyticsTracker2(object : AnalyticsTracker {
        override fun trackState(state: String?, map: Map<String, String>) = true
        override fun trackAction(action: String?, map: Map<String, String>) = true
        override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
    }, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(app)))

    /**
     * The second value given to RewriteData is the telematic id that the tests later save and look
     * up profiles with.
     */
    private val manager = untouched(KeypassRewriteManager::class.java).also { manager ->
        val config = KeyPassConfig().apply { applyKeyPassData(RewriteData("push-token", "0123456789", "Jo", isEasyReenrollment = false)) }
        // Writes the private keyPassConfig field by reflection; getDeclaredField throws
        // NoSuchFieldException if that field is renamed or removed.
        KeypassRewriteManager::class.java.getDeclaredField("keyPassConfig").apply { isAccessible = true }.set(manager, config)
    }
    /**
     * A named preferences file in private mode, with Gson handed to the storage.
     */
    private val profiles = ProfileInteractor(PreferencesStorage(app.getSharedPreferences("keypass_hub_test", Context.MODE_PRIVATE), Gson()))

    /**
     * Every transaction gets the same status, title, type and date; only the id and the
     * sea_templateId meta context differ, so the count can only turn on the template.
     */
    private fun transaction(id: String, template: String) = SdkTransaction().apply {
        transactionId = id
        transactionStatus = "WAIT_CREATED"
        transactionTitle = "title"
        transactionType = "OOBVS"
        transactionDate = "2026-12-13T10:15:30+01:00"
        sdkMetaContextList = arrayListOf(SdkMetaContext("sea_templateId", template))
    }

    /**
     * Property initialisers run in declaration order, so manager, profiles and tracker already
     * exist when this view model is built.
     */
    private val viewModel = KeypassRewriteEnrolledViewModel(
        manager,
        TransactionInteractor(TransactionRepository(object : TransactionDataSource by untouched(TransactionDataSource::class.java) {
            // Three waiting transactions, T1 to T3; the hub is expected to count two, leaving out
            // T2 because of its template.
            override fun getTransactions(transactionParams: List<SdkDataRequest>) = SdkCommonResponse("00", "OK").apply {
                sdkTransactionInfosList = arrayListOf(transaction("T1", "VIREMENT_ATYPIQUE"), transaction("T2", "PAYLIB_SOUSCRIPTION"),
                    transaction("T3", "Paiement_3DS"))
            }
        }, TaSdkLogFormatter()), untouched(TaProfileInteractor::class.java)),
        TelematicEnrolmentInteractor(
            DeleteEnrolmentRepository(object : DataSource<String, JsonKeypassDeleteEnrolmentResponse> {
                override fun validate(param: String) = Unit
                // Records the seaId it receives, then returns a parsed success body with return
                // code 0 at both levels.
                override fun execute(param: String): JsonKeypassDeleteEnrolmentResponse {
                    deleted += param
                    return NetworkObjectMapper.mapper.readValue("""{"codeRetour":0,"message":"OK","data":{"codeRetour":0,"message":"OK"}}""",
                        JsonKeypassDeleteEnrolmentResponse::class.java)
                }
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            profiles,
            TaEnrolmentInteractor(EnrolmentRepository(object : EnrolmentDataSource by untouched(EnrolmentDataSource::class.java) {
                // Only deactivate is overridden; every other enrolment call goes to the delegate.
                override fun deactivate() = SdkCommonResponse(deactivateCode, "answer")
            }, TaSdkLogFormatter())),
        ),
        tracker,
        TaErrorMessageMapper(app.resources, AnalyticsInteractor(AnalyticsLabels(manager), AnalyticsRepository(tracker)),
            fr.lorveto.shared.android.AnalyticsTracker(app)),
        Dispatchers.Unconfined,
    )

    @Test
    fun `the menu counts the operations waiting, Paylib ones aside`() {
        // Fetches the transactions through the interactor; with the unconfined dispatcher the Hub
        // state is set before the assertion.
        viewModel.loadHub()

        // Three transactions minus T2 gives transactionsNumber = 2.
        assertEquals(EnrolledState.Hub(transactionsNumber = 2), viewModel.state.value)
    }

    @Test
    fun `deactivating the key deletes the key's profile at the bank, then on the phone`() {
        // The bank deletion must receive this profile's seaId SEA-5, so the profile has to be
        // stored before deleteEnrollment.
        profiles.saveProfile("0123456789", name = "Jo", anonymousAnrPhoneNumber = "06******78", seaId = "SEA-5")

        viewModel.deleteEnrollment()

        // Exactly one bank call, carrying the stored profile's seaId.
        assertEquals(listOf("SEA-5"), deleted)
        assertEquals(EnrolledState.Deleted, viewModel.state.value)
        // After a successful deletion no profile remains for this telematic id.
        assertEquals(ProfileRecord.NoRecord, profiles.getStatusByTelematicId("0123456789"))
    }

    @Test
    fun `a key the SDK may not remove gives its message, and the profile is kept`() {
        profiles.saveProfile("0123456789", name = "Jo", anonymousAnrPhoneNumber = "06******78", seaId = "SEA-5")
        // A code other than 00 sends deleteEnrollment down its error path.
        deactivateCode = "87"

        viewModel.deleteEnrollment()

        // The message ends with the SDK code in parentheses, here 87.
        assertEquals(EnrolledState.ErrorWithMessage("Le service est momentanément indisponible (87)."), viewModel.state.value)
        // On this path the stored profile is still the enrolled one.
        assertTrue(profiles.getStatusByTelematicId("0123456789") is ProfileRecord.EnrolledProfile)
    }
}
