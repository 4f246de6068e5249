/*
 * Builds a ContractValidationInteractor from real repositories whose data sources parse fixed
 * JSON, and records every call the view receives as a short string in `shown`, so each test checks
 * the exact order and count of screen updates. The summary JSON splices in the mutable `status`
 * fragment, and the acceptance sender reads `sendFails` on each call, so a test can change the
 * bank's answer between two calls of the interactor. `selection` is shared by the interactor, the
 * collector and the box provider, and all four repositories share one `cache`.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.demat.waitingcontracts.summary.WaitingContractStatusViewModel
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractCheckBoxResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.WaitingContractsListResponse
import fr.lorveto.bellaren.network.repository.CollectAcceptanceRepository
import fr.lorveto.bellaren.network.repository.ContractCheckBoxRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractsRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.infrastructure.AcceptanceCheckBoxViewModel
import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractPresenter
import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractView
import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCheckBoxProvider
import fr.lorveto.econsentement.validatecontract.interactor.AcceptanceCollector
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The sign process's "validate the contract" step: the deadline or the contract's boxes to tick, and the sign button once all are ticked. */
@RunWith(RobolectricTestRunner::class)
class ValidateContractStepTest {

    /**
     * Ordered log of view calls; the assertions compare whole lists, so an extra or reordered call
     * fails a test.
     */
    private val shown = mutableListOf<String>()
    /**
     * Raw status members spliced unquoted between other members of the summary answer, so it must
     * hold complete "key":value pairs with no leading or trailing comma; the default Termine/OK is
     * the case the first test expects to show the end date, phone and boxes.
     */
    private var status = "\"statut\":\"Termine\",\"sousStatut\":\"OK\""
    /**
     * Read inside execute at each send, so only the sends made while it is true throw
     * NetworkException.
     */
    private var sendFails = false
    /**
     * One cache shared by all four repositories; the second test clears it before reading a
     * changed status.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * Parses json() into `type` on every execute; json is a lambda evaluated at call time, so a
     * later change to `status` reaches the next read.
     */
    private fun <P, R> answer(type: Class<R>, json: () -> String) = object : DataSource<P, R> {
        override fun validate(param: P) {}
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(), type)
    }
    /**
     * K-7 matches the second entry of the waiting list, and the phone number is the one the first
     * test expects to be shown.
     */
    private val selection = ConsentSelection().apply { contractId = "K-7"; selectedPhoneNumber = "06 12 34 56 78"; checkBoxes = emptyList() }
    private val view = object : ValidateContractView {
        override fun showCheckBoxes(checkBoxes: List<AcceptanceCheckBoxViewModel>) { shown += "boxes " + checkBoxes.map { "${it.text}=${it.checked}" } }
        override fun showEndDate(endDate: String) { shown += "end $endDate" }
        override fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) { shown += "dialog ${errorDisplayModel.title}" }
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.title}" }
        override fun showNoNetwork() { shown += "no network" }
        override fun showPhoneNumber(savedPhoneNumber: String) { shown += "phone $savedPhoneNumber" }
        override fun setButtonEnabled(enabled: Boolean) { shown += "button $enabled" }
        override fun finish() { shown += "finish" }
        override fun showSummary(summary: WaitingContractStatusViewModel) { shown += "summary ${summary.temporalyMessage}" }
        override fun updateCheckBox(checkBox: AcceptanceCheckBoxViewModel) { shown += "box ${checkBox.id}=${checkBox.checked}" }
    }
    /**
     * Only toError is answered, always with the same model titled Service indisponible; any other
     * call throws UnsupportedOperationException, including toString, equals and hashCode, which a
     * Java proxy also routes through this handler.
     */
    private val errors = Proxy.newProxyInstance(ErrorProvider::class.java.classLoader, arrayOf(ErrorProvider::class.java)) { _, m, _ ->
        if (m.name == "toError") ErrorDisplayModel("E", "Service indisponible", "", null) else throw UnsupportedOperationException(m.name)
    } as ErrorProvider
    /**
     * The `$status` in the summary JSON is a Kotlin template filled at each call, while `$#` in
     * the box labels is not one, since `#` cannot start a name, so it reaches the parser as
     * written.
     */
    private val step = ContractValidationInteractor(
        selection,
        ValidateContractPresenter(view, errors, RuntimeEnvironment.getApplication().resources, DateFormatter()),
        WaitingContractRepository(answer(JsonWaitingContractSummaryResponse::class.java) {
            """{"data":{"afficheCosign":false,"afficheSynth":false,"possSignManuscrite":false,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
            $status,"cosignataire":[],"signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true}}}"""
        }, cache, reporter, LocalDateConverter()),
        WaitingContractsRepository(answer(WaitingContractsListResponse::class.java) {
            """{"data":{"contracts":[{"identifiant":"K-1","type":"Autre","dateValidite":"01/01/2025"},{"identifiant":"K-7","type":"Esprit Libre","dateValidite":"30/04/2025"}]}}"""
        }, cache, reporter),
        AcceptanceCollector(selection, CollectAcceptanceRepository(object : DataSource<CollectAcceptanceData, DummyResponse> {
            override fun validate(param: CollectAcceptanceData) {}
            // Throws only while sendFails is true; otherwise each send returns a new
            // DummyResponse.
            override fun execute(param: CollectAcceptanceData): DummyResponse = if (sendFails) throw DataSource.NetworkException("down") else DummyResponse()
        }, cache, reporter)),
        AcceptanceCheckBoxProvider(ContractCheckBoxRepository(answer(ContractCheckBoxResponse::class.java) {
            """{"data":{"consentements":[{"id":"C1","libelle":"J'accepte les conditions $#01D"},{"id":"C2","libelle":"Je certifie $#02F"}],
               "infoClient":{"typeAuthentFinal":"SMS","typeAuthentPossible":"SMS","telephone":"06"}}}"""
        }, cache, reporter), selection, InMemoryRepository()),
    )

    @Test
    fun `a contract to sign shows its end date, the phone, the boxes, and the button once each tick reached the bank`() {
        // The expected end date, 30 avril 2025, is K-7's dateValidite 30/04/2025 formatted; K-1's
        // date never appears, so the entry is picked by contractId.
        step.checkContractStatus()
        assertEquals(listOf("end 30 avril 2025", "phone 06 12 34 56 78", "boxes [J'accepte les conditions=false, Je certifie=false]", "button false"), shown)

        shown.clear()
        step.onCheckBoxChanged("C1", true)
        sendFails = true
        step.onCheckBoxChanged("C2", true)
        sendFails = false
        step.onCheckBoxChanged("C2", true)
        step.onCheckBoxChanged("C9", true)
        // Trace: C1 is sent and the button stays off because C2 is unticked; C2 with the send
        // failing gives the error, the box set back to false and the button off; C2 again succeeds
        // and enables the button; the unknown C9 gives only the dialog.
        assertEquals(listOf("button false", "error Service indisponible", "box C2=false", "button false", "button true", "dialog Service indisponible"), shown)
    }

    @Test
    fun `a contract waiting in signature shows its reflection deadline, or closes without one`() {
        // The reflection deadline is expected in the summary exactly as sent, 15/05/2025, not
        // reformatted like the end date.
        status = "\"statut\":\"En Signature\",\"sousStatut\":\"attente\",\"dateFinReflexion\":\"15/05/2025\""
        step.checkContractStatus()
        // Cleared so the second check does not reuse the answer read by the first.
        cache.clear()
        status = "\"statut\":\"En Signature\",\"sousStatut\":\"attente\""
        // Without dateFinReflexion the expected result is only finish, with no summary.
        step.checkContractStatus()

        assertEquals(listOf("summary Fin du délai de réflexion le 15/05/2025", "finish"), shown)
    }

    @Test
    fun `a contract missing from the waiting list shows an error instead of crashing`() {
        selection.contractId = "K-9"
        // K-9 is not in the waiting list; the expected log holds the dialog alone, with no end
        // date, phone or boxes.
        step.checkContractStatus()

        assertEquals(listOf("dialog Service indisponible"), shown)
    }
}
