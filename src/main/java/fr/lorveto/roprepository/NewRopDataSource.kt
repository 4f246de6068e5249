/*
 * Sends a JSON-serialized request body by POST to the service URI and turns the reply into a
 * RopResponse. The raw text of the first reply is also checked by the global error manager. When
 * that manager answers SuccessWithRetry, the same request is sent once more and the second reply
 * is returned instead. Socket timeouts and other I/O failures are rethrown as the DataSource
 * network exceptions.
 */
package fr.lorveto.roprepository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

internal class NewRopDataSource internal constructor() : AbstractDataSource<BnppNewRopRequestBody, RopResponse>() {

  override fun execute(param: BnppNewRopRequestBody): RopResponse {
    val request = Request.Builder()
      .setUri(serviceUri)
      .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
      .build()
    return try {
      val response = client.newCall(request).execute()
      checkResponse(response)
      // Peeking copies the body without consuming it, so the same bytes can still be deserialized
      // below and also handed to the error parser.
      val responseString = response.peekBody(Long.MAX_VALUE).string()
      val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
      return (objectMapper.readValue(responseBody.byteStream(), RopResponse::class.java)
        ?: throw BnppEmptyResponseException(serviceName)).also {
        val type = globalErrorManager.parseErrorType(responseString)
        if (type !is ErrorType.Unknown) { // we recognized the response
          when (globalErrorManager.handleError(type)) {
            // The retried reply goes through checkResponse and parsing but is not checked for
            // error types again, so at most two calls are made.
            GlobalErrorAction.SuccessWithRetry -> {
              val response = client.newCall(request).execute()
              checkResponse(response)

              val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
              return objectMapper.readValue(responseBody.byteStream(), RopResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            }
            else -> { /* Normal process */
            }
          }
        }
      }
    } catch (e: SocketTimeoutException) {
      // This catch must stay before the IOException one, since SocketTimeoutException is a
      // subclass of IOException and would otherwise be reported as a plain network error.
      throw DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
      throw DataSource.NetworkException(e)
    }
  }
}
