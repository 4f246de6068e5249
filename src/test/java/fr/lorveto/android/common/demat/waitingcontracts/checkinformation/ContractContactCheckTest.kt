/*
 * Wires the check-information controller to an interactor that reads a waiting contract through
 * one repository and sends contact changes through another, both over one cache. The view is a
 * dynamic proxy that records each call as its method name followed by its arguments and returns
 * null, so every view call, expected or not, shows up in the trace. Sent parameters and contract
 * reads are tracked apart from what is shown.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.ConsultContractRepository
import fr.lorveto.bellaren.network.repository.bnp.UpdateContractParam
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** Checking a waiting contract's contact details before signing: the e-mails and phones offered, and only the changed one sent. */
class ContractContactCheckTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<UpdateContractParam>()
    /**
     * This counter is incremented inside execute, so reads answered from the cache are not
     * counted.
     */
    private var consultations = 0
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * The consultation JSON offers one selected e-mail plus one other, and a single phone that is
     * both selected and offered.
     */
    private val controller = CheckInformationController(ContactUpdateInteractor(
        WaitingContractRepository(object : DataSource<String, JsonWaitingContractSummaryResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): JsonWaitingContractSummaryResponse = NetworkObjectMapper.mapper.readValue(
                """{"data":{"afficheCosign":false,"afficheSynth":false,"possSignManuscrite":false,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
                "statut":"En Signature","sousStatut":"attente","cosignataire":[],
                "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","modeAuthentification":true,
                "emailSelectionne":"j@d.fr","emails":["jean@pro.fr"],"telSelectionne":"0611","telephones":["0611"]}}}""",
                JsonWaitingContractSummaryResponse::class.java).also { consultations++ }
        }, cache, reporter, LocalDateConverter()),
        CheckInformationPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckInformationView::class.java)) { _, m, args ->
            shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null
        } as CheckInformationView, untouched(ErrorProvider::class.java)),
        ConsultContractRepository(object : DataSource<UpdateContractParam, DummyResponse> {
            override fun validate(param: UpdateContractParam) {}
            // Every update that reaches the data source is kept, so a submit that sends nothing
            // leaves no entry here.
            override fun execute(param: UpdateContractParam): DummyResponse { sent += param; return DummyResponse() }
        }, cache, reporter)))

    @Test
    fun `the selected e-mail comes first among those offered, and a new e-mail alone is sent, the contract then read again`() {
        // Shows the selected mail and phone, then the mail list with the selected address first
        // and the other offered one after it.
        controller.requestInformation("K-7")
        // Only the e-mail differs from the selected one, so the update carries it with a null
        // phone.
        controller.submitContactInformation("jean@pro.fr", "0611", "K-7")
        // Submitting back the selected mail and phone sends nothing, yet the trace still ends with
        // hideLoading.
        controller.submitContactInformation("j@d.fr", "0611", "K-7")

        assertEquals(listOf("showMail j@d.fr", "showPhone 0611", "showMails [j@d.fr, jean@pro.fr]", "hideLoading", "hideLoading"), shown)
        assertEquals(listOf(UpdateContractParam("K-7", "jean@pro.fr", null)), sent)
        // There are two data source reads over the three calls: the opening one and one more
        // during the submits.
        assertEquals(2, consultations)
    }
}
