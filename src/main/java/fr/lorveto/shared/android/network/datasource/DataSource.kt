package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.net.SocketTimeoutException

interface DataSource<PARAM, RESPONSE> {

    /**
     * Data sources should call validate before this.
     */
    @Throws(NetworkException::class, BnppEmptyResponseException::class)
    fun execute(param: PARAM): RESPONSE

    @Throws(NetworkException::class)
    fun validate(param: PARAM)

    /**
     * Drops what the data source keeps for [param]; it keeps nothing by default.
     */
    @Throws(NetworkException::class)
    fun invalidate(param: PARAM) {}

    /**
     * Returns the name of this data source, or `null` when none is defined.
     */
    val endpointName: String?
        get() = null

    /**
     * Base of the network errors thrown here; it extends Throwable, not Exception, so catch (e:
     * Exception) does not catch it.
     */
    open class NetworkException : Throwable {
        constructor(e: Throwable) : super(e)
        constructor(message: String) : super(message)
    }

    /**
     * A subtype, so handlers for NetworkException also receive timeouts.
     */
    class NetworkTimeoutException(timeoutException: SocketTimeoutException) :
        NetworkException(timeoutException)
}
