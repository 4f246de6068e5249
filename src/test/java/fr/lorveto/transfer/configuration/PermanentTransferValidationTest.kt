/*
 * Runs the validation of a permanent transfer: an amount check against a minimum, then the bank's
 * control, then the outcome shown on the view. The init source's only credit account is L-122,
 * "Livret Jeune". The control source builds its answer from `code` on each call and records each
 * request in `sent`, so a test can change the return code between executions. The view adds one
 * text per call to `shown`: the error message, or a fixed label for the other three calls. The
 * control step writes the bank's reference and next date into the shared configuration.
 */
package fr.lorveto.transfer.configuration

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.common.PermanentTransferErrorMapper
import fr.lorveto.transfer.common.TextSanitizer
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationPresenter
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationView
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.ReasonBuilder
import fr.lorveto.transfer.configuration.permanent.validation.interactor.AlimentationAutomatiqueControlValidationInteractor
import fr.lorveto.transfer.configuration.permanent.validation.interactor.AmountValidationInteractor
import fr.lorveto.transfer.configuration.permanent.validation.interactor.PermanentTransferControlValidationInteractor
import fr.lorveto.transfer.configuration.permanent.validation.interactor.PermanentValidationInteractor
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.JsonPermanentTransferControlValidationResponse
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferValidationConfiguration
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** Setting up a permanent transfer to a savings account: the family's minimum amount, then the bank's control. */
@RunWith(RobolectricTestRunner::class)
class PermanentTransferValidationTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<PermanentTransferValidationConfiguration>()
    /**
     * Read on each control call: "0" ends in success, "-40" in the details screen, and "-999" in
     * the call recorded as "generic".
     */
    private var code = "0"
    private val resources = RuntimeEnvironment.getApplication().resources
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * json is a function, so every call reads it anew, and seen gets the parameter only once the
     * answer has parsed.
     */
    private fun <P, R> answering(json: () -> String, type: Class<R>, seen: (P) -> Unit = {}) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(), type).also { seen(param) }
    }

    private val form = TransferFormData().apply {
        // A reason of a single space, which counts as blank when the control request is built.
        debitAccountId = "C-0001"; creditAccountId = "L-122"; reason = " "; transferDate = LocalDate.of(2027, 1, 5)
    }
    /**
     * Its code M is what the control request carries as periodicity.
     */
    private val permanent = PermanentTransferConfiguration().apply { periodicity = PermanentTransferPeriodicity("M", "Mensuelle") }
    /**
     * The debit list is empty, and the single credit account has familleCompte 122 and the name
     * the blank reason is built from.
     */
    private val init = TransferInitRepository(answering({ """{"codeRetour":"0","data":{"infoVirement":{"listeComptesDebiteur":[],
        "listeComptesCrediteur":[{"libelleCompte":"Livret Jeune","numCompte":"L-122","iban":"FR76L","solde":"10","soldeAVenir":"10",
        "indicVPP":true,"principalCompteFavoris":false,"ibanCrypte":"FR76L","typeCompte":1,"familleCompte":122,"eligibleVersBenef":"0"}],
        "listeBeneficiaires":[],"accesSepa":"1","accesInter":"0","dateMax":"01/12/2027"}}}""" }, JsonTransferInitResponse::class.java),
        CacheManager(SimpleArrayMap(), 1_000L), reporter, untouched(FeatureFlipper::class.java), LocalDateConverter())
    /**
     * showProgress is recorded as "generic", which is the entry the -999 code produces.
     */
    private val presenter = PermanentValidationPresenter(PermanentTransferErrorMapper(), object : PermanentValidationView {
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += errorDisplayModel.message.toString() }
        override fun showSuccessScreen() { shown += "success" }
        override fun showErrorDetails(titleId: Int, errorMessageId: Int) { shown += "details" }
        override fun showProgress() { shown += "generic" }
    }, resources)
    /**
     * The amount check runs before the control request, so a refused amount never reaches the
     * control source.
     */
    private val interactor = PermanentValidationInteractor(permanent, AmountValidationInteractor(init, form, presenter),
        PermanentTransferControlValidationInteractor(PermanentTransferControlValidationRepository(
            answering({ """{"codeRetour":"$code","data":{"preparationVPE":{"numDossier":"D-7","prochaineEcheance":"05/01/2027"}}}""" },
                JsonPermanentTransferControlValidationResponse::class.java, { p: PermanentTransferValidationConfiguration -> sent += p }),
            CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()), init, form, permanent, ReasonBuilder(resources, TextSanitizer()), presenter),
        untouched(AlimentationAutomatiqueControlValidationInteractor::class.java))

    @Test
    fun `an amount under the family's minimum is refused before the bank is asked`() {
        // One cent below the minimum of 75.
        form.amount = BigDecimal("74.99")
        interactor.execute()

        assertEquals(listOf("Le montant minimum d'un virement permanent est de 75."), shown)
        assertEquals(0, sent.size)
    }

    @Test
    fun `the bank's control keeps its reference and first date, a blank reason is named after the account, codes are mapped`() {
        // Exactly the minimum, which passes.
        form.amount = BigDecimal(75)
        interactor.execute()

        assertEquals(listOf("success"), shown)
        // The blank reason is replaced by "Virement vers" followed by the credit account's name
        // from the init answer.
        assertEquals("Virement vers Livret Jeune", sent.single().reason)
        assertEquals("M", sent.single().periodicity)
        // numDossier from the control answer.
        assertEquals("D-7", permanent.transferReference)
        // prochaineEcheance is read as day/month/year.
        assertEquals(LocalDate.of(2027, 1, 5), permanent.nextPermanentTransferDate)

        // Each later execute asks the control source again and reads the new code.
        code = "-40"
        interactor.execute()
        code = "-999"
        interactor.execute()
        // One entry per execution, in order.
        assertEquals(listOf("success", "details", "generic"), shown)
    }
}
