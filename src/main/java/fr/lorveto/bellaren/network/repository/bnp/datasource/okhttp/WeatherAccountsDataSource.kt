/*
 * Fetches a list of accounts with a GET that carries a fixed tlmtcsId query parameter and two
 * headers: sign from the constructor, and commercialThirdPartyScope from
 * notificationHeaderGenerator. The reply goes through the same parse, global-error check and
 * single retry on SuccessWithRetry as the other data sources. Here, though, the body is read as an
 * untyped List. Once the try ends, each element is written back to JSON and read again as
 * JsonWeatherAccountItem.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonWeatherAccountItem
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * sign is fixed for the life of the instance, while getProfileType is called again on every
 * execute.
 */
internal class WeatherAccountsDataSource(
    private val sign: String,
    private val notificationHeaderGenerator: NotificationDataSource,
) : AbstractDataSource<Unit, List<JsonWeatherAccountItem>>() {

    @Throws(NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): List<JsonWeatherAccountItem> {
        // buildUpon keeps the existing path and query and appends tlmtcsId=1, so a path /accounts
        // becomes /accounts?tlmtcsId=1, and a URI already ending in ?a=b gains &tlmtcsId=1.
        val url = serviceUri.buildUpon().appendQueryParameter("tlmtcsId", "1").toString()
        val request =
            Request.Builder().addHeader("sign", sign).url(url)
                .addHeader(
                    "commercialThirdPartyScope",
                    notificationHeaderGenerator.getProfileType()
                )
                .get().build()
        // Declared outside the try so the mapping after it can read it; every way out of the try
        // either assigns it or throws.
        var result: List<*>
        try {
            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val responseRawText = peekBody.string()
            // Read with the raw List class, each JSON object element comes back as a map instead
            // of a typed item, and the conversion waits until after the try.
            result =
                response.body?.byteStream()?.let { objectMapper.readValue(it, List::class.java) }
                    ?: throw  BnppEmptyResponseException(className)

            when (val globalError = globalErrorManager.parseErrorType(responseRawText)) {
                is ErrorType.Unknown -> {
                    // Get result
                }
                else -> {
                    when (globalErrorManager.handleError(globalError)) {
                        // Replay request
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Replay request
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryResponse)
                            // The retried reply is read the same untyped way and replaces the
                            // first list.
                            result =
                                retryResponse.body?.byteStream()
                                    ?.let { objectMapper.readValue(it, List::class.java) }
                                    ?: throw BnppEmptyResponseException(className)
                        }
                        else -> Unit
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }

        val data = result
        // The element type is only asserted, not checked. This code runs outside the try, so
        // exceptions from the cast or from the round trip below are not converted by the catch
        // clauses.
        @Suppress("UNCHECKED_CAST")
        val dataLuh = data as List<LinkedHashMap<String, String>>
        // Each raw map is serialized again and read back as a typed account item
        return dataLuh.map { item ->
            objectMapper.readValue(
                objectMapper.writeValueAsString(item),
                JsonWeatherAccountItem::class.java
            )
        }
    }

    companion object
}
