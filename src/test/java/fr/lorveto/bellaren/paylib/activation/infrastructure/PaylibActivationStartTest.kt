/*
 * Checks how the Paylib activation screen's first load picks its UI state. activation() joins the
 * view model the way the activation component does: a feature flipper with REFONTE_PAYLIB and
 * NEW_KEYPASS_2022 set, and an eligibility repository over a fake data source. That source parses
 * the given JSON or throws a network error. A key pass status checker runs over a proxy key pass
 * and a bank status, both reporting the user S1. The shared EligibilityState receives the user and
 * accounts from the eligibility answer, and calls counts every bank request.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.paylib.PaylibStrings
import fr.lorveto.bellaren.paylib.activation.interactor.ActivationStateInteractor
import fr.lorveto.bellaren.paylib.activation.repository.EligibilityState
import fr.lorveto.bellaren.paylib.activation.repository.JsonPaylibEligibilityResponse
import fr.lorveto.bellaren.paylib.activation.repository.JsonPaylibEligibilityResponse.JsonPaylibEligibilityErrorResponse
import fr.lorveto.bellaren.paylib.activation.repository.JsonPaylibEligibilityResponse.JsonPaylibEligibilitySuccessResponse
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibilityRepository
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
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starting the Paylib activation: the bank's eligibility and the key pass status decide where the activation screen leads. */
@RunWith(RobolectricTestRunner::class)
class PaylibActivationStartTest {

    /**
     * One state shared by every view model a test builds, so assertions see what the last load
     * left in it.
     */
    private val state = EligibilityState()
    /**
     * Counts every execute across all view models of a test, including those that then fail.
     */
    private var calls = 0
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The one account; its supportAccount "0082900003944092" is expected in state.accounts after a
     * successful load.
     */
    private val account = """{"cypheredSupportType":"****4092","preferential":true,"supportAccount":"0082900003944092","supportTypeAccount":"Compte de chèques"}"""
    /**
     * codeOpNine is inserted raw, so null would become JSON null; the tests use 0 and 81, and 81
     * is expected to give the unverified-phone message.
     */
    private fun user(codeOpNine: Int?) =
        """{"civility":"M.","email":"m@example.fr","userId":"U1","codeOpNine":$codeOpNine,"familyName":"Martin","telephoneNumber":"0612345678"}"""

    /** The activation screen's view model as the activation component joins it; [answer] is the bank's JSON (null: no network), [status] its error code. */
    private fun activation(answer: String?, status: Int = 200, keyPassActive: Boolean = true,
                           paylib: Int = 1, newKeyPass: Int = 0): PaylibViewModel {
        // The source returns the default for ints and false for booleans; the setFeatureState
        // calls below then set the flags under test.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply {
            // paylib -1 leaves REFONTE_PAYLIB unset; the last test expects None for -1 and
            // DeviceNotSupported for 0.
            if (paylib >= 0) setFeatureState(FeatureFlag.REFONTE_PAYLIB, paylib)
            setFeatureState(FeatureFlag.NEW_KEYPASS_2022, newKeyPass)
        }
        val eligibility = PaylibEligibilityRepository(object : DataSource<Unit, JsonPaylibEligibilityResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonPaylibEligibilityResponse {
                // Counted before the null check, so the no-network case still counts as a call.
                calls++
                answer ?: throw DataSource.NetworkException(IOException("down"))
                // status selects the shape: 200 parses the success JSON (accounts, walletExist,
                // user), any other status the error JSON with its code.
                return NetworkObjectMapper.mapper.readValue(answer,
                    if (status == 200) JsonPaylibEligibilitySuccessResponse::class.java else JsonPaylibEligibilityErrorResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter)
        // The key pass of this device (the 2022 key pass off): enrolled at the bank under S1, present here when active.
        val keyPass = Proxy.newProxyInstance(KeyPassApi::class.java.classLoader, arrayOf(KeyPassApi::class.java)) { _, m, _ ->
            when (m.name) { "isAvailable" -> keyPassActive; "getUserId" -> "S1"; else -> throw UnsupportedOperationException(m.name) }
        } as KeyPassApi
        // The bank reports the key pass enabled for "S1", the same user as the device proxy.
        val bankStatus = object : StatusRepository {
            override fun getIsEnabled() = true
            override fun getStatusMessage(): String? = null
            override fun getStatus() = KeyPassStatusResponse(true, "S1")
        }
        // StatusChecker and KeyPassStatusChecker share the one proxy and bank status, so both see
        // user "S1".
        val statusChecker = StatusChecker(untouched(KeypassRewriteManager::class.java), keyPass, bankStatus,
            untouched(ProfileInteractor::class.java), untouched(KeyPassConfig::class.java), untouched(DeviceInfoManager::class.java),
            flipper, KeyPassStatusChecker(bankStatus, keyPass))
        // Dispatchers.Unconfined runs load() in the calling thread, so uiStateFlow can be read
        // right after.
        return PaylibViewModel(Dispatchers.Unconfined, ActivationStateInteractor(eligibility, statusChecker, flipper, state))
    }

    /**
     * Calls load() and returns the state flow's current value.
     */
    private fun PaylibViewModel.loaded() = apply { load() }.uiStateFlow.value

    @Test
    fun `a customer without wallet and with an active key pass gets the terms step, with the user and accounts kept for it`() {
        // No wallet, one account and codeOpNine 0 with the key pass active: TermsRequired after
        // exactly one bank call, with user and accounts stored.
        val shown = activation("""{"accounts":[$account],"walletExist":false,"user":${user(0)}}""").loaded()

        assertEquals(ActivationUiState.TermsRequired, shown)
        assertEquals(1, calls)
        assertEquals("Martin 0612345678", state.user!!.let { "${it.lastName} ${it.telephoneNumber}" })
        assertEquals(listOf("0082900003944092"), state.accounts!!.map { it.supportAccount })
    }

    @Test
    fun `a wallet opens the Paylib home once the key pass is active, else the key pass enrolment`() {
        val wallet = """{"accounts":[$account],"walletExist":true,"user":${user(0)}}"""

        assertEquals(ActivationUiState.ActivationCompleted, activation(wallet).loaded())
        // Same wallet answer with the key pass unavailable gives KeyPassUiState(false) instead of
        // ActivationCompleted.
        assertEquals(ActivationUiState.KeyPassUiState(false), activation(wallet, keyPassActive = false).loaded())
        // After both wallet loads the state's user is still null.
        assertEquals(null, state.user)
    }

    @Test
    fun `no account, an unverified phone and a refusal code each show their message, an unknown code and no network the general error`() {
        val shown = listOf(
            activation("""{"accounts":[],"walletExist":false,"user":${user(0)}}""").loaded(),
            activation("""{"accounts":[$account],"walletExist":false,"user":${user(81)}}""").loaded(),
            activation("""{"code":703}""", status = 400).loaded(),
            activation("""{"code":999}""", status = 500).loaded(),
            activation(null).loaded())

        assertEquals(listOf(
            ActivationUiState.SpecificErrorUiState(PaylibStrings.emptyErrorMessage),
            ActivationUiState.SpecificErrorUiState(PaylibStrings.doneErrorMessage),
            ActivationUiState.SpecificErrorUiState(PaylibStrings.cancelledErrorMessage),
            ActivationUiState.None, ActivationUiState.None), shown)
    }

    @Test
    fun `with the Paylib feature off the bank is not asked, a visible feature says the device is not supported, a hidden one nothing`() {
        // calls stays 0 over both loads, so with REFONTE_PAYLIB at 0 or unset the eligibility is
        // never fetched.
        assertEquals(ActivationUiState.DeviceNotSupported, activation("{}", paylib = 0).loaded())
        assertEquals(ActivationUiState.None, activation("{}", paylib = -1).loaded())
        assertEquals(0, calls)
    }
}
