/*
 * Fetches the accessibility help page documents with one GET to serviceUri, runs the response
 * through checkResponse, and maps the JSON body to JsonAccessibilityPageDocuments with
 * objectMapper. The body text also goes to globalErrorManager. When it names a known global error
 * whose handling returns SuccessWithRetry, the same request is sent once more and the second body
 * replaces the first result.
 */
package fr.lorveto.accessibilityspace.helppage.repository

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

/**
 * Data source for the accessibility help page documents
 *
 */
class HelpPageDocumentsDataSource: AbstractDataSource<Unit, JsonAccessibilityPageDocuments>() {

  @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
  override fun execute(param: Unit): JsonAccessibilityPageDocuments {
    // Prepare request
    val request = Request.Builder()
        .setUri(serviceUri)
        .get()
        .build()

    try {
      // Call WS
      val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

      // Check errors
      checkResponse(response)

      // Get content
      val bodyString = response.peekBody(Long.MAX_VALUE).string()
      // peekBody copied the body earlier without consuming it, so the stream can still be parsed
      // here. A null body throws BnppEmptyResponseException instead of returning.
      var jsonResponse = response.body?.byteStream()?.let {
        objectMapper.readValue(it, JsonAccessibilityPageDocuments::class.java)
      } ?: throw BnppEmptyResponseException(serviceName)

      when (val globalError = globalErrorManager.parseErrorType(bodyString)) {
        is ErrorType.Unknown -> { /* Continue */ }
        else -> {
          when (globalErrorManager.handleError(globalError)) {
            GlobalErrorAction.SuccessWithRetry -> {

              // The same Request object is reused, and this repeat happens at most once per
              // execute call.
              val response2 = FirebasePerfOkHttpClient.execute(client.newCall(request))
              checkResponse(response2)

              jsonResponse = response2.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonAccessibilityPageDocuments::class.java)
              } ?: throw BnppEmptyResponseException(serviceName)
            }

            else -> { /* Continue */ }
          }
        }
      }

      return jsonResponse

    } catch (e: SocketTimeoutException) {
      // SocketTimeoutException is caught before IOException, its parent type, so timeouts map to
      // NetworkTimeoutException rather than the general NetworkException.
      throw DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
      throw DataSource.NetworkException(e)
    }
  }
}
