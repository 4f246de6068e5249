/*
 * Fetches, with a GET to the service URI, the list of preference ids to enable manually. The body
 * is peeked first so the global error manager can inspect it without consuming the stream, and the
 * lazy mapping runs only on the paths that return it. On SuccessWithRetry the same request is sent
 * again and its body is mapped directly. Timeouts and other IO failures become the data source
 * network exceptions.
 */
package fr.bellaren.gtea.home.repository.manualactivation

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Datasource de la liste des préférences à activer
 *
 */
class ManualActivationListDataSource : AbstractDataSource<Unit, JsonNotificationManualActivationList>() {

    override fun execute(param: Unit): JsonNotificationManualActivationList {
        // Despite its name, uri holds the full Request; it is built once and reused for the retry.
        val uri = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()
        return try {
            val call = client.newCall(uri)
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)
            // Peeking copies the body without consuming it, so the byte stream stays readable for
            // the lazy mapping below.
            val body = response.peekBody(Long.MAX_VALUE).string()
            // Mapped only when read, after the global error check, since an error payload lacks
            // the preferences list.
            val jsonEntity by lazy {
                response.body
                ?.let { objectMapper.readValue(it.byteStream(), JsonNotificationManualActivationList::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            }
            // If the body contains no recognised global error, the list is mapped from the first
            // response.
            return when (val error = globalErrorManager.parseErrorType(body)) {
                is ErrorType.Unknown -> jsonEntity
                else -> {

                    val action = globalErrorManager.handleError(error)

                    when (action) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            val callAfterRetry = client.newCall(uri)
                            val responseAfterRetry = FirebasePerfOkHttpClient.execute(callAfterRetry)
                            checkResponse(responseAfterRetry)
                            val bodyAfterRetry = responseAfterRetry.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName)
                            // The retried response is mapped without a second global error check;
                            // a null mapping result becomes BnppEmptyResponseException.
                            objectMapper.readValue(bodyAfterRetry, JsonNotificationManualActivationList::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                        }

                        else -> jsonEntity
                    }
                }
            }
        } catch (exception: SocketTimeoutException) {
            // Listed before IOException, its superclass, so timeouts keep their own exception
            // type.
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }
}
