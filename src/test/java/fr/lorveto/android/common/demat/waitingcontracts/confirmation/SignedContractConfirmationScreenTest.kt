/*
 * Runs the confirmation callbacks through a contract details interactor, which reads the
 * contract's display data and its waiting-contract summary. It then feeds a confirmation presenter
 * and a cosignatories presenter. Both presenters write into shown in the order the interactor
 * drives them, and close is recorded as "loaded" to mark the end. The summary JSON is built from
 * the cosigners and withdrawal fields only when the data source runs, so a test changes them
 * before calling confirm.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.demat.viewmodel.ContractInfoViewModel
import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoriesViewModel
import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoryViewModel
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoriesViewModel
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoryViewModel
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesPresenter
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesView
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsInteractor
import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed contract's confirmation screen: the contract told by its cosignatures, the withdrawal period, who signed and who is awaited. */
@RunWith(RobolectricTestRunner::class)
class SignedContractConfirmationScreenTest {

    private val shown = mutableListOf<Any>()
    /**
     * Two cosigners: one has signed with a dotted date, and one is still awaited with no date.
     */
    private var cosigners = """[{"nom":"Martin","prenom":"Anne","dateSignature":"05.03.2021","statutEnAttente":false},
        {"nom":"Petit","prenom":"Luc","dateSignature":null,"statutEnAttente":true}]"""
    /**
     * The withdrawal period in days, as a string spliced into delaiRetractation.
     */
    private var withdrawal = "14"
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * Both repositories share this cache within one test; each test gets new fields and therefore
     * a new cache.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    private val resources = RuntimeEnvironment.getApplication().resources
    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        // Errors are named after the exception's class, so an unexpected failure shows which
        // exception was raised.
        override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!::class.simpleName!!)
    }
    /**
     * The json lambda is called on every execute, so the string is built from the fields' current
     * values rather than their values at construction.
     */
    private fun <R> answer(type: Class<R>, json: () -> String) = object : DataSource<String, R> {
        override fun validate(param: String) {}
        override fun execute(param: String): R = NetworkObjectMapper.mapper.readValue(json(), type)
    }

    private val callbacks = ConfirmationCallbacksImpl(ContractDetailsInteractor(
        ConfirmationPresenter(object : ConfirmationView {
            // This entry comes last in both tests, after every presenter output.
            override fun close() { shown += "loaded" }
            override fun openFile(file: FileReference) { shown += file }
            override fun showContractInfo(contractInfoModel: ContractInfoViewModel) { shown += contractInfoModel }
            override fun showError(errorModel: ErrorDisplayModel) { shown += "error ${errorModel.message}" }
            override fun showPeriod(message: String) { shown += message }
        }, errors, resources),
        ContractDisplayInitRepository(answer(ContractDisplayInitResponse::class.java) {
            """{"data":{"codeRetour":0,"numeroContrat":"K-7","typeContrat":"Assurance Habitation"}}"""
        }, cache, reporter, LocalDateConverter()),
        untouched(SignedContractRepository::class.java),
        WaitingContractRepository(answer(JsonWaitingContractSummaryResponse::class.java) {
            """{"data":{"afficheCosign":true,"afficheSynth":false,"possSignManuscrite":false,"signe":true,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
            "statut":"En Signature","sousStatut":"attente","delaiRetractation":"$withdrawal","cosignataire":$cosigners,
            "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true}}}"""
        }, cache, reporter, LocalDateConverter()),
        CosignatoriesPresenter(object : CosignatoriesView {
            override fun showSignedCosignatories(viewModel: SignedCosignatoriesViewModel) { shown += viewModel }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showPendingCosignatories(viewModel: PendingCosignatoriesViewModel) { shown += viewModel }
        }, DateFormatter(), errors, resources)))

    @Test
    fun `a cosigned contract is told signed, with its withdrawal period, who signed when and who is awaited`() {
        callbacks.confirm("K-7")

        // The signed title and message come with the non-empty cosigner list. The dotted date
        // 05.03.2021 becomes "A signé le 05/03/2021", and names read first name then last name.
        // Only statutEnAttente true puts a cosigner in the awaited list.
        assertEquals(listOf(
            ContractInfoViewModel("Assurance Habitation n° K-7 signé", "Votre contrat signé est disponible dans vos documents personnels.", "Assurance Habitation"),
            "Vous disposez d’un délai de rétractation de 14 jours.",
            SignedCosignatoriesViewModel("Cosignataires ayant signé (1)", listOf(SignedCosignatoryViewModel("Anne Martin", "A signé le 05/03/2021"))),
            PendingCosignatoriesViewModel("Cosignataires en attente (1)", listOf(PendingCosignatoryViewModel("Luc Petit"))),
            "loaded"), shown)
    }

    @Test
    fun `a contract without cosigners is told by its detail, a zero period is not told`() {
        cosigners = "[]"
        // A period of "0" removes the period message entirely rather than telling zero days.
        withdrawal = "0"
        callbacks.confirm("K-7")

        // With no cosigners, the title loses "signé" and the message points to the detail. Both
        // cosigner blocks are still shown, each with a count of 0.
        assertEquals(listOf(
            ContractInfoViewModel("Assurance Habitation n° K-7", "Le détail de votre contrat est disponible dans vos documents personnels.", "Assurance Habitation"),
            SignedCosignatoriesViewModel("Cosignataires ayant signé (0)", emptyList()),
            PendingCosignatoriesViewModel("Cosignataires en attente (0)", emptyList()),
            "loaded"), shown)
    }
}
