/*
 * Posts an order-mask header request as JSON and returns the parsed OrderMaskHeaderJsonResponse.
 * The steps follow the order-mask call: check the response, peek the body, parse it, then look for
 * a global error. On a SuccessWithRetry answer from the error handler, it sends the identical
 * request again and keeps the second parse. Unlike HttpOrderMaskDataSource, it returns no cookies
 * and does not map NullPointerException.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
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

class HttpOrderMaskHeaderDataSource : AbstractDataSource<OrderMaskHeaderBaseRequest, OrderMaskHeaderJsonResponse>() {

  @Throws(BnppEmptyResponseException::class)
  override fun execute(param: OrderMaskHeaderBaseRequest): OrderMaskHeaderJsonResponse {
    val request = Request.Builder()
      .setUri(serviceUri)
      .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
      .build()

    try {
      var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
      checkResponse(response)

      // This runs before the stream is consumed below, and peekBody leaves the original body
      // readable.
      val responseErrorBody = response.peekBody(Long.MAX_VALUE).string()

      var orderMaskResponse = objectMapper.readValue(response.body?.byteStream()
        ?: throw BnppEmptyResponseException(serviceName), OrderMaskHeaderJsonResponse::class.java)
        ?: throw BnppEmptyResponseException(serviceName)

      globalErrorManager.parseErrorType(responseErrorBody).let {
        if (it !is ErrorType.Unknown) {
          // Any action other than SuccessWithRetry keeps the first response; there is at most one
          // retry, and the retried body is not checked for errors.
          when (globalErrorManager.handleError(it)) {
            GlobalErrorAction.SuccessWithRetry -> {
              response = FirebasePerfOkHttpClient.execute(client.newCall(request))
              checkResponse(response)
              orderMaskResponse = objectMapper.readValue(response.body?.byteStream()
                ?: throw BnppEmptyResponseException(serviceName),
                OrderMaskHeaderJsonResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            }
            else -> {
              // Nothing
            }
          }
        }
      }

      return orderMaskResponse
    }
    catch (e:SocketTimeoutException){
      throw DataSource.NetworkTimeoutException(e)
    }
    catch (e:IOException){
      throw DataSource.NetworkException(e)
    }

  }
}
