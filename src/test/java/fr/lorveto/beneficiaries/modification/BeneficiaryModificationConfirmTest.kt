/*
 * Confirms a beneficiary modification through ModificationConfirmInteractor, with each network
 * dependency replaced by a lambda-backed DataSource. The in-memory store holds the beneficiary's
 * loaded fields and their edited copies. The tests expect confirm to fetch the beneficiary list
 * first and to send a request built from the store only while the stored id is still listed. The
 * transaction id in the response then leads either to immediate success or to a strong
 * authentication, which is validated through its own source. Between calls, the mutable fields
 * answer, listed and keyPassDown switch each source between success and failure.
 */
package fr.lorveto.beneficiaries.modification

import androidx.collection.SimpleArrayMap
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryListRepository
import fr.lorveto.beneficiaries.configuration.repository.JsonBeneficiaryListRequest
import fr.lorveto.beneficiaries.configuration.JsonBeneficiaryListResponse
import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor
import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse
import fr.lorveto.beneficiaries.modification.domain.AcceptedValue
import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModificationInformation
import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryModificationResponse
import fr.lorveto.beneficiaries.modification.domain.RequirementType
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationPresenter
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationView
import fr.lorveto.beneficiaries.modification.infrastructure.execution.BeneficiaryModificationRequestFactory
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonAchData
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonBeneficiaryModificationRequest
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonBeneficiaryModificationRequestMapper
import fr.lorveto.beneficiaries.modification.interactor.ModificationConfirmInteractor
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationRepository
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationResponseMapper
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryStrongAuthenticationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A beneficiary's modification confirmed: the changed fields sent to the bank, which agrees at once or after a strong authentication. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryModificationConfirmTest {

    /**
     * Display calls recorded as strings, error messages included.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every modification request the source received, recorded before the source may throw.
     */
    private val sent = mutableListOf<JsonBeneficiaryModificationRequest>()
    /**
     * The gestionBeneficiaire object of the modification response; when it is empty the source
     * throws.
     */
    private var answer = ""
    /**
     * Beneficiary id returned in the list; when it is empty the list source throws.
     */
    private var listed = "B1"
    /**
     * Activations sent for strong authentication validation.
     */
    private val sent2 = mutableListOf<BeneficiaryActivation>()
    /**
     * When true, the validation source throws.
     */
    private var keyPassDown = false
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Wraps a lambda as a DataSource whose validate accepts any parameter.
     */
    private fun <P, R> source(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = answer(param)
    }

    /**
     * Builds a mandatory entry that uses the field code for both of its first two text arguments,
     * with the given value and accepted values.
     */
    private fun info(field: String, value: String, accepted: List<AcceptedValue> = emptyList()) =
        BeneficiaryModificationInformation(RequirementType.MANDATORY, field, field, value, 1, 35, null, true, accepted)

    /**
     * Accepted values for the country field: the store holds the label "Allemagne", and the
     * request is expected to carry the matching code "DE".
     */
    private val germany = listOf(AcceptedValue("DE", "Allemagne"), AcceptedValue("BE", "Belgique"))
    private val store = BeneficiaryModificationInMemoryStore().apply {
        idBeneficiary = "B1"
        val loaded = listOf(info("lCpsntNompiVrt", "Hans Muller"), info("cIban", "DE89370400440532013000"), info("cBic", "COBADEFFXXX"),
            info("lAdrBenefCPays", "Allemagne", germany))
        // The copies are separate, so editing the name in searchResults leaves the loaded value in
        // beneficiaries unchanged.
        beneficiaries.addAll(loaded.map { it.copy() })
        searchResults.addAll(loaded.map { it.copy() })
        searchResults[0].value = "Hans Müller"   // the name edited by the customer
    }

    private val interactor = ModificationConfirmInteractor(
        ConfirmationPresenter(object : ConfirmationView {
            override fun showProgress() { shown += "progress" }
            override fun hideProgress() { shown += "done without sending" }
            override fun showForm() { shown += "modified" }
            override fun showDone() { shown += "authenticated" }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
            override fun showErrorDialog4(errorDisplayModel: ErrorDisplayModel) { shown += "dialog ${errorDisplayModel.message}" }
            override fun showTransaction(transactionId: String) { shown += "authenticate $transactionId" }
        }, object : ErrorPresenter {
            // The message is only the simple class name of the exception, so assertions read e.g.
            // "error SimpleNetworkException".
            override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel(exception.javaClass.simpleName)
        }),
        store,
        BeneficiaryModificationRepository(source { request: JsonBeneficiaryModificationRequest ->
            sent += request
            // An empty answer stands for the bank being out of reach; the request has already been
            // recorded in sent.
            if (answer.isEmpty()) throw DataSource.NetworkException(IOException("down"))
            // The answer is wrapped in the response envelope here, so tests only set the
            // gestionBeneficiaire object.
            NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"gestionBeneficiaire":$answer}}""",
                JsonBeneficiaryModificationResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, JsonBeneficiaryModificationRequestMapper(), BeneficiaryModificationResponseMapper()),
        BeneficiaryListRepository(source { _: JsonBeneficiaryListRequest ->
            if (listed.isEmpty()) throw DataSource.NetworkException(IOException("down"))
            // A one-beneficiary list of type INTER whose id is whatever listed holds; confirm
            // compares it with the stored id.
            NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","service":"liste","data":{"infoBeneficiaire":{"listeBeneficiaire":[
                {"nomBeneficiaire":"Hans Muller","idBeneficiaire":"$listed","typeBeneficiaire":"INTER","donneesSepaSwift":{"ibanNumCompte":"DE89370400440532013000",
                "codePays":"DE","pays":"Allemagne","bic":"COBADEFFXXX","adresseBanque":"","nomBanque":"","adresseBeneficiaire":""}}]}}}""",
                JsonBeneficiaryListResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        BeneficiaryModificationRequestFactory(store),
        untouched(AuthenticationMeansCheckRepository::class.java),   // no bank detail changed: the means are not asked
        BeneficiaryStrongAuthenticationRepository(source { activation: BeneficiaryActivation ->
            sent2 += activation
            if (keyPassDown) throw DataSource.NetworkException(IOException("down"))
            // When the source is up, validation always reports authentForteDone 1.
            NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"verifAuthentForte":{"authentForteDone":1,"tempo":null}}}""",
                JsonBeneficiaryStrongAuthenticationValidationResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        untouched(ErrorsInteractor::class.java))

    @Test
    fun `the edited name is sent with the other fields, and the strong authentication the bank asks for is checked`() {
        // A non-empty transaction id, with which confirm is expected to ask for strong
        // authentication.
        answer = """{"identifiantBeneficiaire":"B1","idTransactionAF":"T1","dateTransactionAF":"2026-12-15"}"""
        interactor.confirm()
        interactor.validateStrongAuthentication()
        keyPassDown = true
        // The second validation runs with the source down and ends in the error dialog rather than
        // the plain error.
        interactor.validateStrongAuthentication()

        assertEquals(listOf("authenticate T1", "authenticated", "dialog SimpleNetworkException"), shown)
        assertEquals(BeneficiaryActivation("B1", "T1"), sent2.first())
        // The response's transaction id is kept in the store for the validation.
        assertEquals("T1", store.transactionId)
        // A single request of the IBAN variant: INTER comes from the list, and the name is the
        // edited one from searchResults.
        val request = sent.single() as JsonBeneficiaryModificationRequest.JsonBeneficiaryModificationIbanRequest
        assertEquals(listOf("B1", "INTER", "Hans Müller", "COBADEFFXXX", "DE89370400440532013000", "0"),
            request.run { listOf(idBeneficiaire, typeBeneficiaire, libelleBeneficiaire, codeBic, iban, typeModif) })
        // The country entry in donneesACH carries the code DE for the stored label.
        assertEquals(JsonAchData("lAdrBenefCPays", "DE"), request.donneesACH.single { it.fieldName == "lAdrBenefCPays" })
    }

    @Test
    fun `a change agreed at once, a failed request, a beneficiary no longer listed and an unreadable list each end differently`() {
        // An empty transaction id: the change is agreed without authentication, and showForm
        // records "modified".
        answer = """{"identifiantBeneficiaire":"B1","idTransactionAF":"","dateTransactionAF":"2026-12-15"}"""
        interactor.confirm()
        // The modification request fails and shows the error.
        answer = ""
        interactor.confirm()
        // The list no longer contains B1, so confirm hides the progress without sending anything.
        listed = "B7"
        interactor.confirm()
        // The list request itself fails, which also shows the error.
        listed = ""
        interactor.confirm()

        assertEquals(listOf("modified", "error SimpleNetworkException", "done without sending", "error SimpleNetworkException"), shown)
        // Only the first two confirms reached the modification source; the last two stopped at the
        // list.
        assertEquals(2, sent.size)
    }
}
