/*
 * Checks that CancelInteractor.cancelPending reads the ids kept in PispTransferState and cancels
 * only those that are set. With neither id nothing is sent, and with only the transfer request id
 * that request alone is cancelled. With both ids, the authentication is cancelled before the
 * transfer request. Each fake data source records its name and parameter in `sent`, in call order.
 */
package fr.lorveto.pisp.error.cancel

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.error.cancel.interactor.CancelInteractor
import fr.lorveto.pisp.error.cancel.repository.sca.ScaCancelRepository
import fr.lorveto.pisp.error.cancel.repository.transferRequest.TransferRequestCancelRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import org.junit.Assert.assertEquals
import org.junit.Test

class CancelInteractorTest {

    private val sent = mutableListOf<String>()

    private fun source(name: String) = object : DataSource<String, Unit> {
        override fun execute(param: String) { sent += "$name $param" }
        override fun validate(param: String) {}
    }

    private val state = PispTransferState()
    private val interactor = CancelInteractor(
        TransferRequestCancelRepository(source("transfer")), ScaCancelRepository(source("sca")), state
    )

    @Test
    fun `leaving the flow cancels the authentication first, then the transfer request, each only once known`() {
        interactor.cancelPending()
        state.transferRequestId = "tr-9"
        interactor.cancelPending()
        state.scaId = "sca-3"
        interactor.cancelPending()

        assertEquals(listOf("transfer tr-9", "sca sca-3", "transfer tr-9"), sent)
    }
}
