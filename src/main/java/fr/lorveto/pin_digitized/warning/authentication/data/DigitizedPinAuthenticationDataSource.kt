/*
 * Posts an authentication request and parses the JSON reply. The device id goes in a header and
 * the other param fields go in the body. The raw body is also passed to the global error manager.
 * For an Unknown error type the first parse is returned. If the handler answers SuccessWithRetry,
 * the identical request is sent once more and its parse is returned. Any other action also returns
 * the first parse. Socket timeouts and other I/O failures are rethrown as NetworkTimeoutException
 * and NetworkException.
 */
package fr.lorveto.pin_digitized.warning.authentication.data

import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody

class DigitizedPinAuthenticationDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
  ApimDataSource<DigitizedPinAuthenticationParam, JsonDigitizedPinAuthenticationResponse>(apimMediaHeaderGenerator) {
  override fun execute(param: DigitizedPinAuthenticationParam): JsonDigitizedPinAuthenticationResponse {
    // JsonDigitizedPinAuthenticationRequest has no deviceId field, so this header is its only
    // route to the server.
    val requestBuilder = createRequestBuilder().addHeader(AUTHENTICATION_DEVICE_ID, param.deviceId).setUri(serviceUri)
    val jsonRequestBody = objectMapper.writeValueAsString(
      JsonDigitizedPinAuthenticationRequest(
        notify = param.notify,
        contractId = param.contractId,
        maskedPan = param.maskedPan,
      ),
    )
    val request = requestBuilder.post(jsonRequestBody.toRequestBody(JSON_MEDIA_TYPE)).build()
    try {
      var response = client.newCall(request).execute()
      checkResponse(response)
      // peekBody reads a copy without consuming the body, so byteStream below can still parse it.
      // This string feeds parseErrorType only.
      val responseBodyStrings = response.peekBody(Long.MAX_VALUE).string()
      // Both a missing body and a null parse result throw BnppEmptyResponseException, naming the
      // service.
      val jsonData = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
      var parsedResponse = objectMapper.readValue(jsonData, JsonDigitizedPinAuthenticationResponse::class.java)
        ?: throw BnppEmptyResponseException(serviceName)
      when (val globalErrorType = globalErrorManager.parseErrorType(responseBodyStrings)) {
        is ErrorType.Unknown -> {
          return parsedResponse
        }

        else -> {
          when (globalErrorManager.handleError(globalErrorType)) {
            // The global error handler asks to replay the request once
            GlobalErrorAction.SuccessWithRetry -> {
              // The replayed response is parsed directly and is not passed through parseErrorType
              // again.
              response = client.newCall(request).execute()
              checkResponse(response)
              val jsonErrorData = response.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName)
              parsedResponse = objectMapper.readValue(jsonErrorData, JsonDigitizedPinAuthenticationResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
              return parsedResponse
            }

            else -> {}
          }
        }
      }
      return parsedResponse
    } catch (e: SocketTimeoutException) {
      throw NetworkTimeoutException(e)
    } catch (e: IOException) {
      throw NetworkException(e)
    }
  }

  private companion object {
    const val AUTHENTICATION_DEVICE_ID = "IdDevice"
  }
}
