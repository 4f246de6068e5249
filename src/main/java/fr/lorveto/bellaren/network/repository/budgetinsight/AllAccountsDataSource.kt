/*
 * Calls the accounts endpoint for one connection with a GET and deserializes the body. It then
 * passes the raw JSON to the inherited global error manager. When that manager answers
 * SuccessWithRetry, the same request is sent once more, and its body replaces the first result.
 * Timeouts and other I/O failures are rewrapped as DataSource exceptions.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAllAccountsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class AllAccountsDataSource : AbstractDataSource<BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse>() {

  companion object {}

  override fun execute(param: BudgetInsightGetAccountsRequest): BudgetInsightAllAccountsResponse {
    // The URL is built from the service URI, adding the connection id and source name taken from
    // the request.
    val url = BudgetInsightUrlBuilder().buildUrl(
      originalUrl = serviceUri.toString(),
      idConnection = param.idConnection,
      source = param.sourceName
    )
    val request = Request.Builder()
      .url(url)
      .get()
      .build()

    try {
      var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
      this.checkResponse(response)
      // A response body can be read only once. Peeking copies it in full up front, so the raw text
      // is still there for error parsing after the object mapper has consumed the stream.
      val peekBody = response.peekBody(Long.MAX_VALUE)
      // A missing body, or a null result from the mapper, throws BnppEmptyResponseException.
      var responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
      var responseAllContent = objectMapper
        .readValue(responseBody.byteStream(), BudgetInsightAllAccountsResponse::class.java)
        ?: throw BnppEmptyResponseException(serviceName)

      val errorType = globalErrorManager.parseErrorType(peekBody.string())
      // Unknown means no global error was found in the body. Only other types are passed to
      // handleError, and any action other than SuccessWithRetry keeps the first result.
      if (errorType !is ErrorType.Unknown) {
        when (globalErrorManager.handleError(errorType)) {
          // The global error was handled, so the call is sent once more
          GlobalErrorAction.SuccessWithRetry -> {
            // The retry happens at most once. Its body is not peeked or checked for global errors
            // again.
            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            this.checkResponse(response)
            responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            responseAllContent = objectMapper
              .readValue(responseBody.byteStream(), BudgetInsightAllAccountsResponse::class.java)
              ?: throw BnppEmptyResponseException(serviceName)
          }

          else -> {}
        }
      }

      return responseAllContent
    } catch (tournamentException: SocketTimeoutException) {
      throw DataSource.NetworkTimeoutException(tournamentException)
    } catch (ioexception: IOException) {
      throw DataSource.NetworkException(ioexception)
    }
  }
}
