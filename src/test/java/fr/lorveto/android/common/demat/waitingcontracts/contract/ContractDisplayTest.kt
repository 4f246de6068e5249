/*
 * Runs the waiting-contract interactor and its presenter over a recording proxy view, a
 * consultation repository used in two places, a consents repository, an acceptance repository that
 * can be made to fail, and an in-memory store. Loading a contract opens its file. Then, depending
 * on the consultation's sub status, it either lists the consents to tick or only tells the
 * reflection end date. Each tick is sent to the bank, and the signing control is enabled only once
 * both consents have been accepted by a successful send.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractCheckBoxResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.CollectAcceptanceRepository
import fr.lorveto.bellaren.network.repository.ContractCheckBoxRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The waiting contract screen: the contract opened, its consents to tick (signing allowed once all are), or its end of reflection date. */
@RunWith(RobolectricTestRunner::class)
class ContractDisplayTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<CollectAcceptanceData>()
    /**
     * Spliced into sousStatut when the consultation runs: "Started" leads to the consents, and
     * "attente" leads to the summary.
     */
    private var subStatus = "Started"
    /**
     * When this is true, the acceptance data source records the attempt and then throws.
     */
    private var sendFails = false
    /**
     * Receives the authentication types from the consents response during loading, and the first
     * test reads them back.
     */
    private val memory = InMemoryRepository()
    /**
     * Returned for any contract id, so every openFile line shows this same reference.
     */
    private val pdf = FileReference("application/pdf", File("contrat.pdf"))
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * The lambda is called on each execute, so a change to subStatus before a load is picked up.
     */
    private fun <P, R> answer(type: Class<R>, json: () -> String) = object : DataSource<P, R> {
        override fun validate(param: P) {}
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(), type)
    }
    private val consultation = WaitingContractRepository(answer(JsonWaitingContractSummaryResponse::class.java) {
        """{"data":{"afficheCosign":false,"afficheSynth":false,"possSignManuscrite":false,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
        "statut":"En Signature","sousStatut":"$subStatus","dateFinReflexion":"15/04/2021","cosignataire":[],
        "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true}}}"""
    }, cache, reporter, LocalDateConverter())

    /**
     * The proxy records each view call as its name plus its arguments, writing an
     * ErrorDisplayModel as its message, and returns null for every call.
     */
    private val interactor = WaitingContractInteractor(
        WaitingContractPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContractView::class.java)) { _, m, args ->
            shown += m.name + (args?.joinToString(prefix = " ") { (it as? ErrorDisplayModel)?.message ?: "$it" } ?: ""); null
        } as ContractView, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("down")
        }, RuntimeEnvironment.getApplication().resources, DateFormatter()),
        object : ContractFileRepository2 {
            override fun getContractFile(id: String) = pdf
            override fun deleteFile(id: String) = Unit
        },
        consultation, consultation,
        ContractCheckBoxRepository(answer(ContractCheckBoxResponse::class.java) {
            """{"data":{"consentements":[{"id":"C1","libelle":"J'accepte les conditions $#01D"},{"id":"C2","libelle":"Je certifie $#02F"}],
               "infoClient":{"typeAuthentFinal":"SE_CLE_DIGITALE","typeAuthentPossible":"SE_OTP_SMS","telephone":"06"}}}"""
        }, cache, reporter),
        CollectAcceptanceRepository(object : DataSource<CollectAcceptanceData, DummyResponse> {
            override fun validate(param: CollectAcceptanceData) {}
            // The attempt is added to sent before the possible throw, so failed sends are counted
            // too.
            override fun execute(param: CollectAcceptanceData): DummyResponse { sent += param; if (sendFails) throw DataSource.NetworkException("down"); return DummyResponse() }
        }, cache, reporter),
        untouched(ContractFileRepository::class.java), untouched(ContractSubmitter::class.java), untouched(SignatureConfirmationRepository::class.java),
        untouched(ContractSender::class.java), untouched(AbandonContractRepository::class.java), memory)

    @Test
    fun `the contract opens with its consents, and signing is allowed once each tick reached the bank`() {
        interactor.loadContractDetails("K-7")
        // Ticking C1 alone shows its flag, and the signing control stays disabled because C2 is
        // still open.
        interactor.submitAcceptance(CollectAcceptanceData("K-7", "C1", true))
        sendFails = true
        // A failed send shows the error, puts C2 back to unticked, and leaves signing disabled.
        interactor.submitAcceptance(CollectAcceptanceData("K-7", "C2", true))
        sendFails = false
        // The retry succeeds, so C2 turns ticked, and with both consents accepted, signing is
        // enabled.
        interactor.submitAcceptance(CollectAcceptanceData("K-7", "C2", true))

        // Each consent label loses its trailing "$#…" part before it is shown.
        assertEquals(listOf("openFile $pdf", "showContracts [AcceptanceCheckBox(id=C1, message=J'accepte les conditions), AcceptanceCheckBox(id=C2, message=Je certifie)]",
            "showMessageWithFlag C1, true", "setEnabled false",
            "showError down", "showMessageWithFlag C2, false", "setEnabled false",
            "showMessageWithFlag C2, true", "setEnabled true"), shown)
        // token holds typeAuthentFinal and reference holds typeAuthentPossible from the consents
        // response.
        assertEquals(listOf("SE_CLE_DIGITALE", "SE_OTP_SMS"), listOf(memory.token, memory.reference))
        // There are three attempts: C1, the failed C2 and the retried C2.
        assertEquals(3, sent.size)
    }

    @Test
    fun `during the reflection period only its end date is told`() {
        subStatus = "attente"
        interactor.loadContractDetails("K-7")

        // Under sub status "attente" no consents are shown, and the summary carries
        // dateFinReflexion as the end date.
        assertEquals(listOf("openFile $pdf", "showSummary WaitingContractStatusViewModel(temporalyMessage=Fin du délai de réflexion le 15/04/2021)"), shown)
    }
}
