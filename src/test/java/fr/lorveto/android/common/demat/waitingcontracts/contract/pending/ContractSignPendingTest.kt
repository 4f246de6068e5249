/*
 * Drives the pending-signature controller through its real interactor and repository. The network
 * source answers from a queue of status fragments, and the view turns each call into a result
 * code. Each deletePendingContract call polls the source, using one queued answer per poll, until
 * a status ends the wait or the call fails. The reference stored in memory before the call decides
 * how a refused code ends.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract.pending

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.pending.ContractSignPendingResponse
import fr.lorveto.bellaren.network.repository.ContractSignPendingRepository
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingInteractor
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.DelayManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Waiting for a contract signed with the key pass: the bank's signature status polled until it ends, closing the screen with the
 * result code its caller reads (100 signed, 400 sign again, 500 failed).
 */
class ContractSignPendingTest {

    /**
     * Each view call appends the code the asserts read: showLoading adds 400, showError adds 100
     * and showEmptyState adds 500, while showUser adds nothing.
     */
    private val results = mutableListOf<Int>()
    /**
     * Each poll takes one entry from the front. A null entry makes that poll throw
     * NetworkException, and an empty queue makes removeFirst throw NoSuchElementException, so each
     * test queues just the answers it expects to be read.
     */
    private val answers = ArrayDeque<String?>()
    /**
     * Every id handed to the source, in order, so a test can count the polls.
     */
    private val asked = mutableListOf<String>()
    private val memory = InMemoryRepository()

    private val controller = PendingContractController(ContractSignPendingInteractor(
        ContractSignPendingRepository(object : DataSource<String, ContractSignPendingResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): ContractSignPendingResponse {
                asked += param
                val status = answers.removeFirst() ?: throw DataSource.NetworkException("down")
                // The fragment is spliced after "finProcessus":false, so it must begin with a
                // quoted key and no leading comma. For example, "statut":"Pending","succes":false
                // gives
                // {"data":{"codeRetour":0,"message":"","finProcessus":false,"statut":"Pending","succes":false}}.
                return NetworkObjectMapper.mapper.readValue("""{"data":{"codeRetour":0,"message":"","finProcessus":false,$status}}""",
                    ContractSignPendingResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }),
        untouched(UserInteractor::class.java),
        PendingContractPresenter(object : PendingContractView {
            override fun showUser(userInfo: String) {}
            override fun showLoading() { results += 400 }
            override fun showError() { results += 100 }
            override fun showEmptyState() { results += 500 }
        }),
        memory, DelayManager()))

    @Test
    fun `a pending signature is asked again until the bank tells it is signed`() {
        // The first poll answers Pending, which records nothing, and the second answers Signe, so
        // K-7 is asked twice and 100 is recorded once. The asserts follow the call with no
        // waiting, so the polling is over when deletePendingContract returns.
        answers += listOf(""""statut":"Pending","succes":false""", """"statut":"Signe","succes":true""")
        controller.deletePendingContract("K-7")

        assertEquals(listOf("K-7", "K-7"), asked)
        assertEquals(listOf(100), results)
    }

    @Test
    fun `a refused code may be typed again only in a code mode, any other failure or no answer ends in error`() {
        // Trace, one answer per call: KO under SE_OTP_SMS gives 400, KO under SE_CLOUDCARD gives
        // 500, REFUS under SE_OTP_SMS gives 500, and the null answer, a failed call, gives 500.
        answers += listOf(""""statut":"KO","succes":false""", """"statut":"KO","succes":false""", """"statut":"REFUS","succes":false""", null)
        // The reference is set anew before each call, since the outcome of a KO answer depends on
        // it.
        memory.reference = "SE_OTP_SMS"
        controller.deletePendingContract("K-7")
        memory.reference = "SE_CLOUDCARD"
        controller.deletePendingContract("K-7")
        memory.reference = "SE_OTP_SMS"
        controller.deletePendingContract("K-7")
        controller.deletePendingContract("K-7")

        assertEquals(listOf(400, 500, 500, 500), results)
    }
}
