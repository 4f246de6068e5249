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
      // Peeking keeps the body readable for the parse below, so the same payload can also be
      // checked for a global error.
      val responseBody = response.peekBody(Long.MAX_VALUE).string()
      val body = response.body ?: throw BnppEmptyResponseException(serviceName)
      var jsonBeneficiaryFieldsErrorTypesResponse: JsonBeneficiaryFieldsErrorTypesResponse? = null

      // An Unknown type means no global error was recognised, so the first response is parsed and
      // returned as is.
      val errorType = globalErrorManager.parseErrorType(responseBody)
      when (errorType) {
        is ErrorType.Unknown -> return objectMapper.readValue(body.byteStream(), JsonBeneficiaryFieldsErrorTypesResponse::class.java)
            ?: throw BnppEmptyResponseException(serviceName)
        else -> {}
      }
      val action = globalErrorManager.handleError(errorType)
      when (action) {
        // Replays the request once when the global error handling asks for it
        GlobalErrorAction.SuccessWithRetry -> {
          // The retried response replaces the first result; no further retry happens even if it
          // fails the same way.
          response = FirebasePerfOkHttpClient.execute(client.newCall(request))
          checkResponse(response)
          val body = response.body ?: throw BnppEmptyResponseException(serviceName)
          jsonBeneficiaryFieldsErrorTypesResponse =
              objectMapper.readValue(body.byteStream(), JsonBeneficiaryFieldsErrorTypesResponse::class.java)
                  ?: throw BnppEmptyResponseException(serviceName)
        }
        else -> {
        }
      }
      return jsonBeneficiaryFieldsErrorTypesResponse
          ?: objectMapper.readValue(body.byteStream(), JsonBeneficiaryFieldsErrorTypesResponse::class.java)
          ?: throw BnppEmptyResponseException(serviceName)
    } catch (e: SocketTimeoutException) {
      throw DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
      throw DataSource.NetworkException(e)
    }
  }
}
