/*
 * Passes an amount string to JalriLor.setLastCheckAmount and stores its Int result as the
 * response.
 */
package fr.lorveto.bellaren.repository.tessi.checkrecognition

import com.jalrilor.sdk.JalriLor
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

class TessiAmountDataSource : TessiDataSource<String, Int>() {
    override fun performRequest(request: String) {
        response = JalriLor.setLastCheckAmount(request)
        // The SDK call returns directly, so the latch is released at once on the same thread.
        latch.countDown()
    }

    override val serviceName: String = operationName

    companion object {
        private const val operationName: String = "setLastCheckAmount"
    }
}
