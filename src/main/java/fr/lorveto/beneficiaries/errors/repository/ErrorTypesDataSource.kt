/*
 * Fetches the field error-type list over HTTP and parses it into the JSON response model. The call
 * goes through the Firebase Performance OkHttp wrapper, and the response is checked. Its body is
 * then inspected for a global error, which the shared manager may resolve by asking for a retry.
 * Socket timeouts and other I/O failures are rethrown as the data source's own network exceptions.
 */
package fr.lorveto.beneficiaries.errors.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.Response

class ErrorTypesDataSource : AbstractDataSource<Unit, JsonBeneficiaryFieldsErrorTypesResponse>() {

  @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
  public override fun execute(param: Unit): JsonBeneficiaryFieldsErrorTypesResponse {
    val request = Request.Builder().setUri(serviceUri).build()
    try {
      var response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
      checkResponse(response)
      // peekBody reads a copy of the body with no size limit, which leaves the original response
      // readable for mapJsonFromResponse.
      val responseBody = response.peekBody(Long.MAX_VALUE).string()
      // A recognised global error may replay the request once; the retried response replaces the
      // first one and is not checked again.
      val errorType = globalErrorManager.parseErrorType(responseBody)
      if (errorType !is ErrorType.Unknown && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
        response = client.newCall(request).executeAndCheck()
      }
      return mapJsonFromResponse(response)
    } catch (e: SocketTimeoutException) {
      throw DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
      throw DataSource.NetworkException(e)
    }
  }
}
