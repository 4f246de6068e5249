/*
 * Checks AbandonContractInteractor with a presenter and a repository that record into lists. The
 * abandon request must be sent with isAbandoned true and isDelayed false, after which the
 * presenter hears success. When the repository throws, the presenter hears failure instead.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.shared.network.exception.SimpleNetworkException
import org.junit.Assert.assertEquals
import org.junit.Test

class AbandonContractInteractorTest {

    private val sent = mutableListOf<CancelContractInformation>()
    private val outcomes = mutableListOf<String>()
    /**
     * When true, the repository throws before recording, so a refused abandon leaves sent empty.
     */
    private var failing = false

    private val interactor = AbandonContractInteractor(
        object : AbandonContractPresenter {
            override fun onSuccess() { outcomes += "success" }
            override fun onFailure() { outcomes += "failure" }
        },
        object : AbandonContractRepository {
            override fun submitAbandon(information: CancelContractInformation) {
                if (failing) throw SimpleNetworkException("refused")
                sent += information
            }
        }
    )

    @Test
    fun abandonIsSentAsPermanentAndNotDelayed() {
        interactor.abandonContract("C-42")

        assertEquals(listOf(CancelContractInformation("C-42", isAbandoned = true, isDelayed = false)), sent)
        assertEquals(listOf("success"), outcomes)
    }

    @Test
    fun refusedAbandonReportsFailureOnly() {
        failing = true

        interactor.abandonContract("C-42")

        // A single failure call and no success call; sent is not checked here.
        assertEquals(listOf("failure"), outcomes)
    }
}
