/*
 * Fetches the assistance contact payload with a GET to serviceUri and decodes the JSON body into
 * JsonAssistanceContactResponse. It then lets globalErrorManager read the raw text for a known
 * error. When that manager asks for a retry, the same request is sent exactly once more and its
 * decoded body replaces the first result. Timeouts and other I/O failures are rethrown as
 * DataSource exceptions.
 */
package fr.lorveto.assistance.detail.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class AssistanceContactDataSource :
  AbstractDataSource<Unit, JsonAssistanceContactResponse>() {

  @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
  override fun execute(param: Unit): JsonAssistanceContactResponse {
    var response: JsonAssistanceContactResponse? = null
    // The request is built once so that the retry below can resend it unchanged.
    val request = Request.Builder().setUri(serviceUri).get().build()
    try {
      val networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
      checkResponse(networkResponse)
      // peekBody copies the body text without consuming it, so the byte stream can still be
      // decoded just after; the copy is used only for error parsing.
      val rawResponse = networkResponse.peekBody(Long.MAX_VALUE).string()
      response =
        networkResponse.body?.byteStream()?.let {
          objectMapper.readValue(
            it,
            JsonAssistanceContactResponse::class.java
          )
        }
      // A missing body or a null decode stops here, before any error parsing.
      if (response == null) throw BnppEmptyResponseException(serviceName)

      val errorType = globalErrorManager.parseErrorType(rawResponse)
      // Unknown means the payload has no recognized error, so the first decoded response is kept.
      if (errorType !is ErrorType.Unknown) {
        when (globalErrorManager.handleError(errorType)) {
          // The request is sent once more when the error manager asks for a retry
          GlobalErrorAction.SuccessWithRetry -> {
            // The second response's text is not parsed for errors again, so there is at most one
            // retry.
            val networkResponse2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(networkResponse2)

            response =
              networkResponse2.body?.byteStream()?.let {
                objectMapper.readValue(
                  it,
                  JsonAssistanceContactResponse::class.java
                )
              }
            if (response == null) throw BnppEmptyResponseException(serviceName)
          }
          else -> {}
        }
      }
    } catch (e: SocketTimeoutException) {
      // SocketTimeoutException is an IOException, so this catch must stay first or timeouts would
      // surface as plain network errors.
      throw DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
      throw DataSource.NetworkException(e)
    }
    // Every path that reaches here has set a non-null response, because each null case threw
    // above.
    return response!!
  }
}
