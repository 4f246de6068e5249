/*
 * Checks the terms step of the Paylib activation. PaylibTermsAndConditionsViewModel uses
 * SupportAccountInteractor for the strong authentication and the wallet creation, and
 * ActivationDataInteractor for the terms PDF. Every bank call goes through bank(), which throws a
 * network error while bankAnswers is false and otherwise records its parameter in sent. This lets
 * a test check which calls went out and in what order. The eligibility state starts with two
 * accounts and code 1, and pdf drives the terms source: text gives a PDF stream, null a network
 * failure.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.paylib.activation.interactor.ActivationDataInteractor
import fr.lorveto.bellaren.paylib.activation.interactor.SupportAccountInteractor
import fr.lorveto.bellaren.paylib.activation.repository.EligibilityState
import fr.lorveto.bellaren.paylib.activation.repository.JsonPaylibEligibilityResponse
import fr.lorveto.bellaren.paylib.activation.repository.PaylibAccount
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibilityRepository
import fr.lorveto.bellaren.paylib.activation.repository.RawTermsPdfResponse
import fr.lorveto.bellaren.paylib.activation.repository.TermsPdfRepository
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFParams
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFRepository
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFResponse
import fr.lorveto.bellaren.paylib.activation.repository.createwallet.CreateWalletRepository
import fr.lorveto.bellaren.paylib.activation.repository.createwallet.JsonPaylibCreateWalletParams
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.TempPdfWriter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Paylib activation's terms step: the terms PDF shown, their acceptance asking the strong authentication, then the wallet created on the chosen account. */
@RunWith(RobolectricTestRunner::class)
class PaylibWalletCreationTest {

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * One cache for every repository here, so a test can seed an entry and check that it was
     * removed.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val state = EligibilityState().apply {
        accounts = listOf(PaylibAccount("****4092", true, "0082900003944092", "Compte de chèques"),
            PaylibAccount("****7781", false, "0082900003947781", "Compte joint"))
        // code 1 selects "Compte joint", whose account number goes into the authentication and
        // wallet requests.
        code = 1
    }
    private val sent = mutableListOf<Any>()
    private var bankAnswers = true
    private var pdf: String? = "%PDF-1.4 conditions"

    /**
     * answer computes the result; the parameter is recorded only when the bank answers, so a
     * failed call leaves sent unchanged.
     */
    private fun <P, R> bank(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R {
            if (!bankAnswers) throw DataSource.NetworkException(IOException("down"))
            sent += param as Any
            return answer(param)
        }
    }

    private val model = PaylibTermsAndConditionsViewModel(Dispatchers.Unconfined,
        SupportAccountInteractor(
            FeatureFlipper(object : FeatureFlagSource {
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                override fun getBoolean(feature: String, defaultValue: Boolean) = false
            }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.NEW_KEYPASS_2022, 1) },
            JsonPaylibAskAFRepository(bank<JsonPaylibAskAFParams, JsonPaylibAskAFResponse> { JsonPaylibAskAFResponse("TX-1") }, cache, reporter),
            CreateWalletRepository(bank<JsonPaylibCreateWalletParams, Unit> { }, cache, reporter),
            PaylibEligibilityRepository(bank<Unit, JsonPaylibEligibilityResponse> { throw AssertionError() }, cache, reporter),
            state),
        ActivationDataInteractor(TermsPdfRepository(object : DataSource<Unit, RawTermsPdfResponse> {
            override fun validate(param: Unit) = Unit
            // The PDF text becomes the stream and the URI is returned alongside; TempPdfWriter
            // writes the stream to a file that the test reads back.
            override fun execute(param: Unit) = RawTermsPdfResponse(
                (pdf ?: throw DataSource.NetworkException(IOException("down"))).byteInputStream(), Uri.parse("https://bank.example/cg-paylib.pdf"))
        }, cache, reporter, TempPdfWriter(RuntimeEnvironment.getApplication()))))

    @Test
    fun `the terms are shown from the bank's PDF, and the general error when it cannot be had`() {
        model.load()
        val terms = (model.uiStateFlow.value as PaylibAction.CguFetched).paylibCgu
        assertEquals("https://bank.example/cg-paylib.pdf", terms.url)
        assertEquals("%PDF-1.4 conditions", terms.file.readText())

        pdf = null
        model.load()
        // With pdf null the source throws a network error, and load ends in Confirm, the step's
        // error state.
        assertEquals(PaylibAction.Confirm, model.uiStateFlow.value)
    }

    @Test
    fun `accepting asks the authentication for the chosen account, then the wallet is created on it and the eligibility asked again`() {
        // Seeds a cache entry under the eligibility key; after createWallet it must be gone.
        cache.put(ServiceEndpoint.WS_PAYLIB_ELIGIBILITY_V3.key, "stale eligibility")

        model.acceptTermsAndConditions()
        assertEquals(PaylibAction.AskAuthFactor("TX-1", keyPassRewriteEnabled = true), model.uiStateFlow.value)
        model.createWallet()
        assertEquals(PaylibAction.Refresh, model.uiStateFlow.value)

        // Exactly two calls: authentication with "04" and the second account's number, then wallet
        // creation with that account and "TX-1".
        assertEquals(listOf(JsonPaylibAskAFParams("04", "0082900003947781"), JsonPaylibCreateWalletParams(state.accounts!![1], "TX-1")), sent)
        assertTrue(!cache.hasValue(ServiceEndpoint.WS_PAYLIB_ELIGIBILITY_V3.key))
    }

    @Test
    fun `when the bank does not answer, neither the authentication nor the wallet goes on and the step shows the error`() {
        // This acceptance succeeds and records the one authentication request in sent.
        model.acceptTermsAndConditions()
        bankAnswers = false
        model.createWallet()
        assertEquals(PaylibAction.Confirm, model.uiStateFlow.value)

        // With state.message cleared, createWallet sends nothing even though the bank answers, as
        // the final count of 1 shows.
        state.message = null
        bankAnswers = true
        model.createWallet()
        assertEquals(PaylibAction.Confirm, model.uiStateFlow.value)

        bankAnswers = false
        // Acceptance with the bank down ends in Confirm and adds nothing to sent.
        model.acceptTermsAndConditions()
        assertEquals(PaylibAction.Confirm, model.uiStateFlow.value)
        assertEquals(1, sent.size)
    }
}
