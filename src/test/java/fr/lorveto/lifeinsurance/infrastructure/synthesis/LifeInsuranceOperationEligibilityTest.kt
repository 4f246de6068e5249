/*
 * Checks where a payment started from the life insurance synthesis leads. A
 * LifeInsuranceSynthesisViewModel is wired with real eligibility, pending-signature and
 * risk-profile-modal interactors over data sources that return fixed JSON. The mutable fields
 * pending and eligible change what those sources reply on their next execute. The asked list
 * records every client-eligibility request that was parsed. pay() clears the previous destination
 * and dialog, asks for payment eligibility, and returns either the error dialog's message or the
 * destination reached. A feature flag for life insurance is switched on at setup, and one test
 * switches it off to reach the technical error.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

import android.content.Context
import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceSynthesisRepository
import fr.lorveto.lifeinsurance.infrastructure.OperationDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.OperationUiState
import fr.lorveto.lifeinsurance.interactor.ClientProfileInteractor
import fr.lorveto.lifeinsurance.interactor.LifeInsuranceEligibilityInteractor
import fr.lorveto.lifeinsurance.interactor.PendingSignatureInteractor
import fr.lorveto.lifeinsurance.interactor.RiskProfilePdfInteractor
import fr.lorveto.lifeinsurance.interactor.sharepreferences.RiskProfileModalInteractor
import fr.lorveto.lifeinsurance.repository.ClientEligibilityRepository
import fr.lorveto.lifeinsurance.repository.ClientEligibilityRequestParam
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository
import fr.lorveto.lifeinsurance.repository.ContractEligibilityRepository
import fr.lorveto.lifeinsurance.repository.ContractRepository
import fr.lorveto.lifeinsurance.repository.JaugerisqueUrlProvider
import fr.lorveto.lifeinsurance.repository.JsonClientEligibilityResponse
import fr.lorveto.lifeinsurance.repository.JsonContractEligibilityResponse
import fr.lorveto.lifeinsurance.repository.JsonPendingSignaturesResponse
import fr.lorveto.lifeinsurance.repository.JsonSignatureEligibilityResponse
import fr.lorveto.lifeinsurance.repository.PendingSignaturesRepository
import fr.lorveto.lifeinsurance.repository.SignatureEligibilityRepository
import fr.lorveto.lifeinsurance.repository.sharepreferences.PaymentFirstTimeStore
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starting a payment from the life insurance contract's synthesis: the pending signatures and the client's eligibility decide where it leads, the profile modal first of all. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceOperationEligibilityTest {

    /**
     * The risk-profile modal's first-time store keeps its flag in this application's shared
     * preferences, under the name "life".
     */
    private val app = RuntimeEnvironment.getApplication()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The profile is always the same PART user, and any assignment to it is discarded.
     */
    private val session = object : SessionStore by sessionOf(ProfileType.PART) {
        override var profile: User
            get() = User("0123456789", "M. Martin", null, ProfileType.PART)
            set(_) = Unit
    }
    /**
     * The flag source returns every default it is given. The flipper itself then sets
     * LIFE_INSURANCE_VL to 1, and the second test later sets it to 0.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.LIFE_INSURANCE_VL, 1) }
    /**
     * One pending arbitration and no pending payment. Setting this to null makes the pending
     * source throw instead.
     */
    private var pending: String? = """{"pendingSignatures":[{"amount":150,"entryDate":"12/12/2026","operation":"arbitration"}]}"""
    /**
     * Interpolated into the client-eligibility JSON on each execute, so the next request sees the
     * new value.
     */
    private var eligible = true
    /**
     * Filled in by the client-eligibility source after each successful parse.
     */
    private val asked = mutableListOf<ClientEligibilityRequestParam>()

    /**
     * A source that throws SimpleNetworkException on every execute. It backs the contract and
     * client-profile repositories, which no assertion here relies on.
     */
    private fun <P, R> down() = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = throw SimpleNetworkException("down")
    }

    private val synthesis = LifeInsuranceSynthesisViewModel(
        Dispatchers.Unconfined,
        LifeInsuranceEligibilityInteractor(
            untouched(LifeInsuranceSynthesisRepository::class.java),
            SignatureEligibilityRepository(object : DataSource<String, JsonSignatureEligibilityResponse> {
                override fun validate(param: String) = Unit
                // One commercial relationship, marked eligible, is the whole signature-eligibility
                // reply.
                override fun execute(param: String): JsonSignatureEligibilityResponse = NetworkObjectMapper.mapper.readValue(
                    """{"eligibilities":[{"commercialRelationship":"CR-1","eligible":true}]}""", JsonSignatureEligibilityResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            ContractEligibilityRepository(object : DataSource<String, JsonContractEligibilityResponse> {
                override fun validate(param: String) = Unit
                // The contract allows both payment and refund. The third test shows that only the
                // payment is offered.
                override fun execute(param: String): JsonContractEligibilityResponse = NetworkObjectMapper.mapper.readValue(
                    """{"operations":[{"operation":"payment","eligibility":true},{"operation":"refund","eligibility":true}]}""", JsonContractEligibilityResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            ClientEligibilityRepository(object : DataSource<ClientEligibilityRequestParam, JsonClientEligibilityResponse> {
                override fun validate(param: ClientEligibilityRequestParam) = Unit
                // `also` records the parameter only after parsing succeeds.
                override fun execute(param: ClientEligibilityRequestParam): JsonClientEligibilityResponse = NetworkObjectMapper.mapper.readValue(
                    """{"operations":[{"operation":"payment","eligible":$eligible}]}""", JsonClientEligibilityResponse::class.java).also { asked += param }
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            RiskProfileModalInteractor(session, PaymentFirstTimeStore(app.getSharedPreferences("life", Context.MODE_PRIVATE)))),
        RiskProfilePdfInteractor(ContractRepository(down(), CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()),
            untouched(JaugerisqueUrlProvider::class.java)),
        ClientProfileInteractor(ClientProfileRepository(down(), CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()), session),
        PendingSignatureInteractor(PendingSignaturesRepository(object : DataSource<String, JsonPendingSignaturesResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): JsonPendingSignaturesResponse =
                NetworkObjectMapper.mapper.readValue(pending ?: throw SimpleNetworkException("down"), JsonPendingSignaturesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, LocalDateConverter())),
        PercentFormatter(), DateFormatter(), ResourceStringProvider(app.resources), SynthesisIconResolver(), session, CurrencyFormatter(),
        flipper, untouched(SynthesisUiMapper::class.java))

    /** Where a payment on [contract] leads: the error dialog's text, or the screen opened. */
    private fun pay(contract: String = "AV-1"): Any? {
        // Both resets are needed because otherwise a dialog or destination from an earlier call
        // would be read as this call's result.
        synthesis.resetDestinationState()
        synthesis.clearDialog()
        synthesis.getClientEligibility(contract, "payment")
        // An error dialog takes precedence. Only when there is none is the destination returned.
        return (synthesis.dialogFlow.value as? SynthesisErrorUiState.ErrorLifeInsuranceSynthesisErrorUiState)?.message ?: synthesis.destinationFlow.value
    }

    @Test
    fun `an eligible client sees the profile modal the first time only, then the synthesis`() {
        // The first eligible payment opens the risk-profile modal.
        assertEquals(SynthesisRoute.RiskClientFinancialProfileModalRoute, pay())
        // The second payment skips the modal because the store now remembers it was shown.
        assertEquals(SynthesisRoute.SynthesisScreenRoute, pay())
        assertEquals(SynthesisState.Initial, synthesis.errorStateFlow.value)
        // Whatever the number of requests, all of them were for the same contract and operation.
        assertEquals(listOf(ClientEligibilityRequestParam("AV-1", "payment")), asked.distinct())
    }

    @Test
    fun `a payment waiting for signature, an ineligible client, unknown pending operations or the feature off lead elsewhere`() {
        // A payment awaiting signature leads to the pending-signature route before client
        // eligibility matters.
        pending = """{"pendingSignatures":[{"amount":300,"entryDate":"14/12/2026","operation":"payment"}]}"""
        assertEquals(SynthesisRoute.PendingSignatureEligibilityRoute, pay())
        pending = """{"pendingSignatures":[]}"""
        eligible = false
        // With nothing pending but an ineligible client, the payment goes to the eligibility
        // route. Each call uses its own contract id so it stays distinct from earlier requests.
        assertEquals(SynthesisRoute.EligibilityRoute, pay("AV-2"))
        pending = null
        // When the pending list cannot be fetched, the dialog shows the generic eligibility error.
        assertEquals(app.getString(R.string.generic_eligibility_error), pay("AV-3"))
        flipper.setFeatureState(FeatureFlag.LIFE_INSURANCE_VL, 0)
        // With the feature off, the dialog shows the technical error instead.
        assertEquals(app.getString(R.string.technical_error), pay("AV-4"))
    }

    @Test
    fun `with the feature on, performing an operation offers the payments the contract allows`() {
        // Fetches signature eligibility for the contract and, with the feature on, fills the
        // operations list from it.
        synthesis.getSignatureEligibility("AV-1")

        // The contract allows refund as well as payment, yet the loaded list holds only the
        // payment, labelled with the contribution title string.
        assertEquals(OperationUiState.Loaded(listOf(OperationDisplayModel(app.getString(R.string.million_rushmore_operation_contribution_title), "payment"))),
            synthesis.signatureStateFlow.value)
    }
}
