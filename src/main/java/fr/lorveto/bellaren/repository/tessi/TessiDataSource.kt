/*
 * Turns a callback-driven request into a blocking call. execute clears the previous result, lets
 * the subclass start the call through performRequest, and waits on the latch. Callbacks store
 * their outcome through onResponse or onError before counting the latch down. A stored error code
 * wins over a response, and a null response becomes code -1.
 */
package fr.lorveto.bellaren.repository.tessi

import fr.lorveto.core.checkscan.ScanCallException
import fr.lorveto.shared.android.network.datasource.DataSource
import java.util.concurrent.CountDownLatch

abstract class TessiDataSource<PARAM, RESPONSE> : DataSource<PARAM, RESPONSE> {

    protected var response: RESPONSE? = null
    protected var errorCode: Int? = null
    var latch: CountDownLatch = CountDownLatch(1)
        private set

    abstract val serviceName: String

    abstract fun performRequest(param: PARAM)

    // Blocks until the SDK callback counts the latch down
    override fun execute(param: PARAM): RESPONSE {
        // A CountDownLatch cannot be reset, so each call gets a new one.
        latch = CountDownLatch(1)
        response = null
        errorCode = null
        performRequest(param)
        latch.await()
        errorCode?.let { throw ScanCallException(serviceName, it) }
        return response ?: throw ScanCallException(serviceName, -1)
    }

    override fun validate(param: PARAM) {
        // do nothing
    }

    fun onError(code: Int) {
        errorCode = code
    }

    fun onResponse(response: RESPONSE?) {
        this.response = response
    }
}
