/*
 * Posts an order-mask request as JSON and returns the parsed JsonOrderMaskResponse together with
 * the cookies the server set. After the response passes checkResponse, its body is peeked and
 * checked for a global error. When the error is recognised and its handler answers
 * SuccessWithRetry, the same request is sent once more and the second parse replaces the first.
 * Timeouts, other I/O failures and null pointers are rethrown as DataSource network exceptions,
 * while empty bodies raise BnppEmptyResponseException.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.ResponseWithCookies
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.HttpCookie
import java.net.SocketTimeoutException

class HttpOrderMaskDataSource : AbstractDataSource<OrderMaskRequest, ResponseWithCookies<JsonOrderMaskResponse>>() {

  @Throws(BnppEmptyResponseException::class)
  override fun execute(param: OrderMaskRequest): ResponseWithCookies<JsonOrderMaskResponse> {
    val request = Request.Builder()
      .setUri(serviceUri)
      .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
      .build()

    try {
      var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
      checkResponse(response)

      // Each Set-Cookie header is parsed and only its first cookie is kept; cookies come from the
      // first response only, even when a retry follows.
      val cookies = response.headers("Set-Cookie").map { HttpCookie.parse(it).first().toString() }

      // Peeking copies the body without consuming it, so the stream that objectMapper reads below
      // is still available.
      val responseErrorBody = response.peekBody(Long.MAX_VALUE).string()

      var orderMaskResponse = objectMapper.readValue(response.body?.byteStream()
        ?: throw BnppEmptyResponseException(serviceName), JsonOrderMaskResponse::class.java)
        ?: throw BnppEmptyResponseException(serviceName)

      globalErrorManager.parseErrorType(responseErrorBody).let {
        if (it !is ErrorType.Unknown) {
          when (globalErrorManager.handleError(it)) {
            GlobalErrorAction.SuccessWithRetry -> {
              response = FirebasePerfOkHttpClient.execute(client.newCall(request))
              checkResponse(response)
              orderMaskResponse = objectMapper.readValue(response.body?.byteStream()
                ?: throw BnppEmptyResponseException(serviceName),
                JsonOrderMaskResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            }
            else -> {
              // Nothing
            }
          }
        }
      }

      return ResponseWithCookies(orderMaskResponse, cookies)
    }
    catch (e:SocketTimeoutException){
      throw DataSource.NetworkTimeoutException(e)
    }
    catch (e:IOException){
      throw DataSource.NetworkException(e)
    }
    catch (e: NullPointerException) {
      throw DataSource.NetworkException(e)
    }

  }
}
