/*
 * Performs the GET request for notification preferences and parses the body into
 * JsonNotificationItem objects. execute builds the request with fixed and profile-dependent
 * headers and sends it through the Firebase-instrumented OkHttp client. It then checks and reads
 * the response and lets the global error manager decide whether the same request is sent again.
 * Network failures are rethrown as DataSource exceptions.
 */
package fr.bellaren.gtea.common.repository.get

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource as FGNotificationDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.Unit

class NotificationDataSource(
    private val notificationHeaderGenerator: FGNotificationDataSource
) : ApimDataSource<Unit, List<JsonNotificationItem>>(notificationHeaderGenerator) {

    override fun execute(param: Unit): List<JsonNotificationItem> {
        val retrofitRequest = createRequestBuilder()
            .setUri(serviceUri)
            .addHeader("sign", "002")
            .addHeader("commercialThirdPartyScope", notificationHeaderGenerator.getProfileType())
            .addHeader("userId", "MaBanque")
            .addHeader("X-B3-TraceId", "001")
            .addHeader("Accept", "application/json")
            .get()
            .build()
        val parsedResponse = try {
            FirebasePerfOkHttpClient.execute(client.newCall(retrofitRequest))
                .also { response -> checkResponse(response) }
                .run {
                    // peekBody copies the body without consuming it, so the same bytes can still
                    // be parsed below and also handed to the error manager as text.
                    val responseBodyToString = peekBody(Long.MAX_VALUE).string()
                    // Parsed untyped first; a missing body and a JSON null both raise
                    // BnppEmptyResponseException.
                    var items = requireNotNull(body) { throw BnppEmptyResponseException(serviceName) }.run {
                        objectMapper.readValue(byteStream(), List::class.java)
                    } ?: throw BnppEmptyResponseException(serviceName)
                    val errorType = globalErrorManager.parseErrorType(responseBodyToString)
                    // ErrorType.Unknown means no recognised global error, so the first parsed list
                    // is returned unchanged; actions other than SuccessWithRetry also keep it.
                    if (errorType !is ErrorType.Unknown) {
                        when (globalErrorManager.handleError(errorType)) {
                            // The same request is sent once more and its body replaces the first one
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The retried response is checked but its body is not given to the
                                // error manager, so at most one retry is made per execute call.
                                val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(retrofitRequest))
                                checkResponse(retryResponse)
                                items = requireNotNull(retryResponse.body) { throw BnppEmptyResponseException(serviceName) }.run {
                                    objectMapper.readValue(byteStream(), List::class.java)
                                } ?: throw BnppEmptyResponseException(serviceName)
                            }
                            else -> Unit
                        }
                    }
                    // Jackson reads each JSON object of an untyped List as a LinkedHashMap, which
                    // this cast relies on.
                    items as List<LinkedHashMap<String, Any>>
                }
        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one, since SocketTimeoutException is a
            // subclass and would otherwise become a plain NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        // Each map is written back to JSON and read again as JsonNotificationItem, so its
        // annotations apply per item. A malformed item raises a Jackson exception here, outside
        // the try, so it is not wrapped as a DataSource exception.
        return parsedResponse.map { objectMapper.readValue(objectMapper.writeValueAsString(it), JsonNotificationItem::class.java) }
    }
}
