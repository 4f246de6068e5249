/*
 * Performs the account-list GET through the monitored OkHttp client and deserializes the body into
 * JSON accounts. After a first successful parse, the global error manager classifies the raw JSON.
 * An unknown type returns the data at once, and a SuccessWithRetry action repeats the request once
 * and returns the second parse. Timeouts and other I/O failures are rethrown as data source
 * exceptions.
 */
package fr.lorveto.mobileo.account.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 *
 * Data source for the account list.
 *
 */
class AccountDataSource(private val apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<Unit, Array<JsonAccount>>(
        apimMediaHeaderGenerator) {

    /**
     * The channel reported to the base class is the fixed channelCode value.
     */
    override fun getChannel(): String {
        return channelCode
    }

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): Array<JsonAccount> {
        // The Media header carries the app code from the generator passed to the constructor.
        val request = Request.Builder()
            .setUri(serviceUri)
            .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
            .get()
            .build()

        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody buffers a copy without consuming the body, so the raw JSON stays available
            // for error parsing while byteStream is read below.
            val json = response.peekBody(Long.MAX_VALUE).string()

            response.body?.let {
                var data = objectMapper.readValue(
                    it.byteStream(),
                    Array<JsonAccount>::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)
                // Classification runs on the raw text even after the body parsed as an array, so a
                // parsed response can still lead to error handling.
                val errorType = globalErrorManager.parseErrorType(json)
                if (errorType is ErrorType.Unknown) {
                    return data
                } else {
                    val errorAction = globalErrorManager.handleError(errorType)
                    when (errorAction) {
                        // Only this action changes the result: the request is sent again and
                        // checked, and its parse replaces data. A missing body or null parse on
                        // the retry throws the empty-response exception.
                        GlobalErrorAction.SuccessWithRetry -> {
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            response.body?.let {
                                data = objectMapper.readValue(
                                    it.byteStream(),
                                    Array<JsonAccount>::class.java
                                ) ?: throw BnppEmptyResponseException(serviceName)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {}
                    }
                }
                // Every handled error action other than a retry returns the first parse unchanged.
                return data
            } ?: throw BnppEmptyResponseException(serviceName)
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is caught before IOException, its superclass, so timeouts get
            // their own exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * Fixed channel code returned by getChannel.
     */
    private val channelCode = "012"

    companion object {}
}
