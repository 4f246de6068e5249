/*
 * Checks the decision taken when a waiting contract is opened. LongPollingInteractor asks the
 * contract consultation for the given id, and LongPollingPresenter reports either
 * showPollingResult or showPollingError to the view. Each check builds a new repository with its
 * own cache and passes that same repository for both repository parameters, so no cached answer
 * carries from one case into the next. The shared shown and asked lists gather the outcomes of all
 * four cases in call order.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingPresenter
import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingView
import fr.lorveto.econsentement.longpolling.interactor.Delayer
import fr.lorveto.econsentement.longpolling.interactor.LongPollingInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** On opening a waiting contract: whether it can be signed in the app, read from the bank's contract consultation. */
class LongPollingTest {

    /**
     * Holds "result" or "error" for each opening, in order.
     */
    private val shown = mutableListOf<String>()
    /**
     * Holds every contract id the data source was asked for, failed requests included.
     */
    private val asked = mutableListOf<String>()
    /**
     * Runs one opening with the given self-care flag and status. A null status makes the data
     * source throw NetworkException instead of answering.
     */
    private fun check(selfCare: Boolean, statut: String?) {
        val repository = WaitingContractRepository(object : DataSource<String, JsonWaitingContractSummaryResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): JsonWaitingContractSummaryResponse {
                // Recorded before the possible failure, so a failed request is still counted.
                asked += param
                statut ?: throw DataSource.NetworkException("down")
                return NetworkObjectMapper.mapper.readValue("""{"data":{"afficheCosign":false,"afficheSynth":false,"possSignManuscrite":false,"signe":false,"eligible":true,
                    "modeSelectionne":"e-sign","selfCare":$selfCare,"statut":"$statut","sousStatut":"Started","cosignataire":[],
                    "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true}}}""",
                    JsonWaitingContractSummaryResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, LocalDateConverter())
        // The id is passed to checkContract directly, while the ConsentSelection starts empty.
        LongPollingInteractor(repository, repository, ConsentSelection(), untouched(Delayer::class.java), LongPollingPresenter(object : LongPollingView {
            override fun showPollingResult() { shown += "result" }
            override fun showPollingError() { shown += "error" }
        })).checkContract("K-7")
    }

    @Test
    fun `only a self-care contract not yet in signature goes on, and a network failure lets the screen go on too`() {
        // Expected outcomes: not self-care gives error; self-care but already "En Signature" gives
        // error; self-care with "Termine" gives result; a network failure also gives result.
        check(selfCare = false, statut = "Termine")
        check(selfCare = true, statut = "En Signature")
        check(selfCare = true, statut = "Termine")
        check(selfCare = true, statut = null)

        assertEquals(listOf("error", "error", "result", "result"), shown)
        assertEquals(listOf("K-7", "K-7", "K-7", "K-7"), asked) // one consultation each, the status read from the cache
    }
}
