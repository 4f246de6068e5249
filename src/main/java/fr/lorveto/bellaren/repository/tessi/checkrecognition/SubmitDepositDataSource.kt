/*
 * Submits the current deposit through JalriLor.submitDeposit, which takes no input, so the request
 * is Unit. On success the deposit id the SDK returns becomes the Long response; on failure the
 * error code goes to onError. Both callbacks count down the inherited latch.
 */
package fr.lorveto.bellaren.repository.tessi.checkrecognition

import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.SubmitDepositCallback
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

class SubmitDepositDataSource : TessiDataSource<Unit, Long>() {
    override fun performRequest(request: Unit) {
        JalriLor.submitDeposit(object : SubmitDepositCallback {
            override fun OnSubmitDepositSuccess(depositId: Long) {
                response = depositId
                latch.countDown()
            }

            override fun OnSubmitDepositError(errorCode: Int) {
                onError(errorCode)
                latch.countDown()
            }
        })
    }

    override val serviceName: String = operationName

    companion object {
        private const val operationName: String = "submitDeposit"
    }
}
