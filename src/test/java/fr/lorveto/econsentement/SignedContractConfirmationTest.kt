/*
 * Checks what the confirmation screen shows after signing. ConfirmationInteractor reads the
 * contract type and number through ContractDisplayInitRepository, and the cosignatories and
 * withdrawal period through WaitingContractRepository. ConfirmationPresenter turns these into
 * French texts from the Robolectric resources, for a view that appends each call to a list. Both
 * data sources parse their JSON again on every call from the mutable contract and withdrawal
 * fields, so each test sets its answers before calling loadConfirmation. The session proxy accepts
 * only setRefreshToken, so any other session call fails the test.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationView
import fr.lorveto.econsentement.confirmation.infrastructure.SignProcessContractInfoViewModel
import fr.lorveto.econsentement.confirmation.interactor.ConfirmationInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign process's confirmation: the signed contract told by its type, the cosignatures' progress and the withdrawal period. */
@RunWith(RobolectricTestRunner::class)
class SignedContractConfirmationTest {

    /**
     * Holds view models, texts and markers in the order the view received them.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Holds the values passed to setRefreshToken.
     */
    private val stored = mutableListOf<Any?>()
    /**
     * The contract display answer: codeRetour 0 with a number and a type. The first test uses it
     * unchanged.
     */
    private var contract = """{"data":{"codeRetour":0,"numeroContrat":"K-7","typeContrat":"Assurance Habitation"}}"""
    /**
     * Withdrawal period sent as a string. "14" yields the 14-day message, and "0" yields none.
     */
    private var withdrawal = "14"
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * Builds a data source that calls json() on every execute, so the field values at call time
     * are used.
     */
    private fun <R> answer(type: Class<R>, json: () -> String) = object : DataSource<String, R> {
        override fun validate(param: String) {}
        override fun execute(param: String): R = NetworkObjectMapper.mapper.readValue(json(), type)
    }

    /**
     * Records the argument of setRefreshToken and throws UnsupportedOperationException naming any
     * other method.
     */
    private val interactor = ConfirmationInteractor(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, args ->
            if (m.name == "setRefreshToken") stored += args[0] else throw UnsupportedOperationException(m.name)
        } as SessionStore,
        ContractDisplayInitRepository(answer(ContractDisplayInitResponse::class.java) { contract }, cache, reporter, LocalDateConverter()),
        WaitingContractRepository(answer(JsonWaitingContractSummaryResponse::class.java) {
            """{"data":{"afficheCosign":true,"afficheSynth":false,"possSignManuscrite":false,"signe":true,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
            "statut":"En Signature","sousStatut":"attente","delaiRetractation":"$withdrawal",
            "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true},
            "cosignataire":[{"nom":"Martin","prenom":"Anne","dateSignature":"05.03.2021","statutEnAttente":false},{"nom":"Petit","prenom":"Luc","dateSignature":null,"statutEnAttente":true}]}}"""
        }, cache, reporter, LocalDateConverter()),
        untouched(SignedContractRepository::class.java),
        ConsentSelection().apply { contractId = "K-7" },
        ConfirmationPresenter(object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Error model whose message is the exception's simple class name, so a test can check
            // which exception reached the presenter.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!::class.simpleName!!)
        }, RuntimeEnvironment.getApplication().resources, object : ConfirmationView {
            // Records the contract title, message and type model.
            override fun showContractDetails(model: SignProcessContractInfoViewModel) { shown += model }
            // Records the cosignature progress text.
            override fun showCosignatoriesSummary(summary: String) { shown += summary }
            // Records the withdrawal text.
            override fun showWithdrawalMessage(withdrawalPeriod: String) { shown += withdrawalPeriod }
            // Prefixes errors so they stand apart from the other texts.
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showFile(file: FileReference) { shown += file }
            // Recorded as "done". The expected lists always end with it after a successful load.
            override fun showEmptyState() { shown += "done" }
        })
    )

    @Test
    fun `a cosigned contract is told by type and number, with the signatures so far and the withdrawal period`() {
        // Expected: a "type n° number" title; Martin dated and Petit awaited give "1 signature(s)
        // sur 2"; 14 gives the withdrawal text; "done" comes last.
        interactor.loadConfirmation()

        assertEquals(listOf(
            SignProcessContractInfoViewModel("Assurance Habitation n° K-7", "Votre contrat signé est disponible dans vos documents personnels.", "Assurance Habitation"),
            "1 signature(s) sur 2", "Vous disposez d’un délai de rétractation de 14 jours.", "done"), shown)
    }

    @Test
    fun `a virtual card only confirms the signature and keeps its number, a zero period is not told`() {
        // For "Carte virtuelle", the title becomes a plain confirmation, no cosignature summary is
        // shown, and the number C-1 is passed to setRefreshToken.
        contract = """{"data":{"codeRetour":0,"numeroContrat":"C-1","typeContrat":"Carte virtuelle"}}"""
        // A zero period shows no withdrawal message.
        withdrawal = "0"
        interactor.loadConfirmation()

        assertEquals(listOf(
            SignProcessContractInfoViewModel("Votre signature est confirmée", "Retrouvez le statut de votre contrat dans vos documents personnels.", "Carte virtuelle"),
            "done"), shown)
        assertEquals(listOf("C-1"), stored)
    }

    @Test
    fun `a contract the bank can no longer open shows the error alone`() {
        // codeRetour -4 on the contract display answer yields only the GenericOtpException error.
        // No summary or "done" follows it.
        contract = """{"data":{"codeRetour":-4}}"""
        interactor.loadConfirmation()

        assertEquals(listOf("error GenericOtpException"), shown)
    }
}
