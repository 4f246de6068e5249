/*
 * Wires a real CancelContractInteractor to repositories built on in-memory DataSource fakes. The
 * summary fake returns JSON carrying the current selfCare flag. Two sender fakes record each
 * request's contract id and flags, and each answers with the current codeRetour. The view is a
 * dynamic proxy that records the name of every method called on it, so the assertions compare the
 * sequence of view calls. code and selfCare are read when execute runs, so changing them between
 * calls changes only the answers that follow.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.CancelContractRepository
import fr.lorveto.bellaren.network.repository.bnp.CancelContractRepository2
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractPresenter
import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractView
import fr.lorveto.econsentement.cancelcontract.interactor.CancelContractInteractor
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** Giving up a waiting contract: abandoning it, or cancelling it now or later, and where the screen goes next. */
class CancelContractTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    /**
     * The codeRetour that every sender answers with. The first test switches it to "12" for its
     * last call to reach the error path.
     */
    private var code = "0"
    /**
     * A null value makes the summary fake throw NetworkException instead of answering.
     */
    private var selfCare: Boolean? = true
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * A single cache shared by both cancel repositories. The summary repository gets its own cache
     * inside interactor().
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * The kind label tells apart requests sent through the abandon repository and through the
     * cancel repository in the recorded text.
     */
    private fun sender(kind: String) = object : DataSource<CancelContractInformation, DummyResponse> {
        override fun validate(param: CancelContractInformation) {}
        override fun execute(param: CancelContractInformation): DummyResponse {
            sent += "$kind ${param.contractId} abandoned=${param.isAbandoned} delayed=${param.isDelayed}"
            return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$code"}""", DummyResponse::class.java)
        }
    }
    private fun interactor() = CancelContractInteractor(
        WaitingContractRepository(object : DataSource<String, JsonWaitingContractSummaryResponse> {
            override fun validate(param: String) {}
            // The elvis operator inside the string template throws before any JSON is parsed, so a
            // null selfCare behaves like a failed network call.
            override fun execute(param: String): JsonWaitingContractSummaryResponse = NetworkObjectMapper.mapper.readValue(
                """{"data":{"afficheCosign":false,"afficheSynth":false,"possSignManuscrite":false,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":${selfCare ?: throw DataSource.NetworkException("down")},
                "statut":"En Signature","sousStatut":"attente","cosignataire":[],"signataire":{"nom":"D","prenom":"J","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true}}}""",
                JsonWaitingContractSummaryResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), reporter, LocalDateConverter()),
        CancelContractRepository(sender("abandon"), cache, reporter), CancelContractRepository2(sender("cancel"), cache, reporter),
        ConsentSelection().apply { contractId = "K-7" },
        CancelContractPresenter(untouched(ErrorProvider::class.java).let { object : ErrorProvider by it { override fun toError(exception: Throwable?) = ErrorDisplayModel("", "", "", null) } },
            Proxy.newProxyInstance(CancelContractView::class.java.classLoader, arrayOf(CancelContractView::class.java)) { _, m, _ -> shown += m.name; null } as CancelContractView))

    @Test
    fun `abandoning and cancelling now or later send their flags, a refusal code shows the error`() {
        val interactor = interactor()
        interactor.abandonContract()
        interactor.cancelContract()
        interactor.cancelContractWithNotification()
        code = "12"
        interactor.cancelContract()

        // Only the first three requests are compared. The fourth, sent while code is "12", is also
        // recorded but not asserted.
        assertEquals(listOf("abandon K-7 abandoned=true delayed=false", "cancel K-7 abandoned=false delayed=false", "cancel K-7 abandoned=false delayed=true"), sent.take(3))
        assertEquals(listOf("showAbandoned", "hideProgress", "showSuccess", "showError"), shown)
    }

    @Test
    fun `after cancelling a self-care contract redirects, another one or an unknown one shows the confirmation`() {
        // Every call to interactor() builds a fresh summary cache, so each presentResult reads the
        // selfCare value set just before it rather than an answer cached earlier.
        interactor().presentResult()
        selfCare = false
        interactor().presentResult()
        selfCare = null
        interactor().presentResult()

        assertEquals(listOf("showRedirect", "showConfirmation", "showConfirmation"), shown)
    }
}
