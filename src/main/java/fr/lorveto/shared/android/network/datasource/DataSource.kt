package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.net.SocketTimeoutException

interface DataSource<PARAM, RESPONSE> {

    /**
     * Data sources should call validate before this.
     */
    @Throws(NetworkException2::class, BnppEmptyResponseException::class)
    fun execute2(param: PARAM): RESPONSE

    @Throws(NetworkException2::class)
    fun validate(param: PARAM)

    /**
     * Returns the name of this data source, or `null` when none is defined.
     */
    val endpointName: String?
        get() = null

    /**
     * Base of the network errors thrown here; it extends Throwable, not Exception, so catch (e:
     * Exception) does not catch it.
     */
    open class NetworkException2 : Throwable {
        constructor(e: Throwable) : super(e)
        constructor(message: String) : super(message)
    }

    /**
     * A subtype, so handlers for NetworkException2 also receive timeouts.
     */
    class NetworkTimeoutException(timeoutException: SocketTimeoutException) :
        NetworkException2(timeoutException)
}
