/*
 * Renders the new life insurance synthesis from fixed JSON. Only two dependencies are live: the
 * synthesis repository, which parses contract, and the pending-signatures repository, which parses
 * pending. Every other dependency comes from untouched. Setting either field to null makes its
 * source throw SimpleNetworkException, which drives the error dialog. Assertions compare rendered
 * strings after plain() turns no-break spaces into ordinary ones.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceSynthesisRepository
import fr.lorveto.lifeinsurance.domain.LifeInsuranceContractUiState
import fr.lorveto.lifeinsurance.interactor.ClientProfileInteractor
import fr.lorveto.lifeinsurance.interactor.LifeInsuranceEligibilityInteractor
import fr.lorveto.lifeinsurance.interactor.PendingSignatureInteractor
import fr.lorveto.lifeinsurance.interactor.RiskProfilePdfInteractor
import fr.lorveto.lifeinsurance.interactor.sharepreferences.RiskProfileModalInteractor
import fr.lorveto.lifeinsurance.repository.ClientEligibilityRepository
import fr.lorveto.lifeinsurance.repository.ContractEligibilityRepository
import fr.lorveto.lifeinsurance.repository.JsonPendingSignaturesResponse
import fr.lorveto.lifeinsurance.repository.PendingSignaturesRepository
import fr.lorveto.lifeinsurance.repository.SignatureEligibilityRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The life insurance contract's synthesis (new screen): its supports largest first with their share and performance, the chart, and the banner of a payment waiting for signature. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceSynthesisV2Test {

    private val app = RuntimeEnvironment.getApplication()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The contract JSON holds two supports: Fonds euros (5000, 40 %) first and Actions Monde
     * (7500, 60 %) second. Its total constituted savings is 12500.
     */
    private var contract: String? = """{"codeRetour":"0","data":{"infosContrat":{"isBPF":false,
        "cartouche":{"libelleContrat":"Vie Plus","libelleTypeContrat":"Assurance vie","numContrat":"N1","titulaireContrat":"CAMILLE",
            "dateValorisation":"10/12/2026","dateEffet":"01/02/2015","epargneConstituee":12500},
        "repartition":{"totalVerseDepuisOrigine":10000,"totalVerseNonRachete":9000,"totalVerseDepuisDebutAnnee":500,"totalRachete":1000,
            "listeSupport":[{"libelle":"Fonds euros","montant":5000,"pourcentage":40,"noteRisque":"1","performance":2.5},
                            {"libelle":"Actions Monde","montant":7500,"pourcentage":60,"noteRisque":"5","performance":-1.23479}]},
        "caracteristiques":{"dateEffet":"01/02/2015","indicOpposition":false,"indicOppositionWeb":false,"indicCoSouscription":false,
            "indicMandatGestion":false,"libClauseBenef":["Mon conjoint"]}}}}"""
    /**
     * One pending arbitration of 150 and one pending payment of 300. The banner must pick the
     * payment.
     */
    private var pending: String? = """{"pendingSignatures":[{"amount":150,"entryDate":"12/12/2026","operation":"arbitration"},
        {"amount":300,"entryDate":"14/12/2026","operation":"payment"}]}"""

    private val synthesis = LifeInsuranceSynthesisViewModel(
        Dispatchers.Unconfined,
        LifeInsuranceEligibilityInteractor(
            LifeInsuranceSynthesisRepository(object : DataSource<String, LifeInsuranceContractResponse> {
                override fun validate(param: String) = Unit
                // A null contract makes the source throw rather than parse.
                override fun execute(param: String): LifeInsuranceContractResponse =
                    NetworkObjectMapper.mapper.readValue(contract ?: throw SimpleNetworkException("down"), LifeInsuranceContractResponse::class.java)
            }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
            untouched(SignatureEligibilityRepository::class.java), untouched(ContractEligibilityRepository::class.java),
            untouched(ClientEligibilityRepository::class.java), untouched(RiskProfileModalInteractor::class.java)),
        untouched(RiskProfilePdfInteractor::class.java), untouched(ClientProfileInteractor::class.java),
        PendingSignatureInteractor(PendingSignaturesRepository(object : DataSource<String, JsonPendingSignaturesResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): JsonPendingSignaturesResponse =
                NetworkObjectMapper.mapper.readValue(pending ?: throw SimpleNetworkException("down"), JsonPendingSignaturesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, LocalDateConverter())),
        PercentFormatter(), DateFormatter(), ResourceStringProvider(app.resources), SynthesisIconResolver(),
        object : SessionStore by sessionOf(ProfileType.PART) {
            override var profile: User
                get() = User("0123456789", "M. Martin", null, ProfileType.PART)
                set(_) = Unit
        },
        CurrencyFormatter(),
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)),
        untouched(SynthesisUiMapper::class.java))

    /**
     * Replaces U+00A0 (no-break space) and U+202F (narrow no-break space) with ordinary spaces.
     * This keeps the expected strings independent of which space the formatters insert.
     */
    private fun String.plain() = replace(Regex("[\\u00A0\\u202F]"), " ")

    @Test
    fun `the supports show largest first with amount, share, risk and performance, and the chart totals them at the valuation date`() {
        // Loading the contract fills the synthesis state, the message state and the donut chart.
        synthesis.getContractInfos("AV-1")

        // The cast fails the test if the synthesis did not reach Loaded.
        val shown = (synthesis.synthesisStateFlow.value as LifeInsuranceContractUiState.Loaded).clientProfileViewDisplay
        // The message state carries the contract's libelleContrat.
        assertEquals("Vie Plus", synthesis.messageStateFlow.value)
        // The order is reversed from the JSON, since the 7500 support comes before the 5000 one.
        // Risk is written out of 7. Performance keeps one decimal with an explicit sign, so
        // -1.23479 becomes -1,2 % and 2.5 becomes +2,5 %.
        assertEquals(listOf(
            "Actions Monde | 7 500,00 € | 60 % du contrat | Niveau de risque : 5/7 | -1,2 %",
            "Fonds euros | 5 000,00 € | 40 % du contrat | Niveau de risque : 1/7 | +2,5 %"), shown.supportDisplayModels.map {
            "${it.supportLabel} | ${it.amountValue} | ${it.distribution} | ${it.noteRisk} | ${it.performanceViewModel?.performanceValue}".plain()
        })
        // The total is epargneConstituee (12500), not the sum of the supports' amounts. The
        // valuation date is written out with its weekday. The donut slices follow the same
        // largest-first order.
        assertEquals("12 500,00 € | Valorisation au jeudi 10 décembre 2026 | [Actions Monde 7500.0, Fonds euros 5000.0]", with(shown.donutChart) { "$amountTotal | $valuationDate | ${donuts.map { it.description + " " + it.value }}".plain() })
    }

    @Test
    fun `a payment waiting for signature shows its banner, and no contract or no pending list raise the error dialog`() {
        synthesis.getPendingSignature("AV-1")
        // The banner shows the pending payment (300, entered as the second item) and not the
        // arbitration. Its operation is worded "Versement libre".
        assertEquals("PendingSignatureBannerDisplayModel(pendingSignatureAmount=300,00 €, pendingSignatureOperation=Versement libre, " +
            "operationDate=Demande saisie le 14/12/2026)", (synthesis.pendingSignatureStateFlow.value as SynthesisBannerUiState.PendingSignatureBannerUiState)
            .pendingSignatureBannerDisplayModel.toString().plain())

        contract = null
        pending = null
        // With no contract data the load fails and raises the generic eligibility error dialog.
        synthesis.getContractInfos("AV-2")
        assertEquals(SynthesisErrorUiState.ErrorLifeInsuranceSynthesisErrorUiState(app.getString(net.norvemex.mescomptes.R.string.generic_eligibility_error)),
            synthesis.dialogFlow.value)
        // Clearing first ensures the next assertion sees the dialog raised by getPendingSignature
        // and not the one left by getContractInfos.
        synthesis.clearDialog()
        synthesis.getPendingSignature("AV-2")
        // A pending list that cannot be fetched also ends in the generic eligibility error.
        assertEquals(SynthesisErrorUiState.ErrorLifeInsuranceSynthesisErrorUiState(app.getString(net.norvemex.mescomptes.R.string.generic_eligibility_error)),
            synthesis.dialogFlow.value)
    }
}
