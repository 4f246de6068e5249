/*
 * Cancels a deposit by its Int id through the JalriLor SDK. On success the callback stores Unit as
 * the response and ignores the returned DepositDetails; on failure it passes the error code to
 * onError. Either way it counts down the inherited latch.
 */
package fr.lorveto.bellaren.repository.tessi.cancelDeposit

import com.jalrilor.sdk.DepositDetails
import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.CancelDepositCallback
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

class CancelDepositDataSource : TessiDataSource<Int, Unit>() {
    override val serviceName: String = operationName

    override fun performRequest(request: Int) {
        cancelDeposit(request)
    }

    private fun cancelDeposit(depositId: Int) {
        JalriLor.cancelDeposit(
                depositId,
                object : CancelDepositCallback {
                    // depositDetails may be null, and it is never read.
                    override fun OnCancelDepositSuccess(depositDetails: DepositDetails?) {
                        response = Unit
                        latch.countDown()
                    }

                    override fun OnCancelDepositError(errorCode: Int) {
                        onError(errorCode)
                        latch.countDown()
                    }
                })
    }

    companion object {
        private const val operationName: String = "cancelDeposit"
    }
}
