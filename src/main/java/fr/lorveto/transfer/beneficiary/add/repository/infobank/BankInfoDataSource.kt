/*
 * Looks up bank details for a BIC code by posting it as JSON and parsing the reply into a
 * TransferBicResponse. It follows the same flow as the other data sources: the body text is peeked
 * for the global error manager, a SuccessWithRetry answer triggers one resend, and network
 * failures are mapped to DataSource exceptions.
 */
package fr.lorveto.transfer.beneficiary.add.repository.infobank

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

class BankInfoDataSource: AbstractDataSource<String, TransferBicResponse>() {
  @Throws(BnppEmptyResponseException::class)
  override fun execute(configuration: String): TransferBicResponse {
    // The raw configuration string is the BIC code itself, wrapped so that it is serialized under
    // the codeBic key.
    val bankInfoRequest = JsonBankInfoRequest(configuration)
    val request = Request.Builder()
      .setUri(serviceUri)
      .post(objectMapper.writeValueAsString(bankInfoRequest).toRequestBody(JSON_MEDIA_TYPE))
      .build()

    return try {
      var response = client.newCall(request).execute()
      checkResponse(response)
      // The body is peeked rather than read, which leaves the stream intact for deserialization on
      // the next line.
      var body = response.peekBody(Long.MAX_VALUE).string()
      var bankInfoResponse = response.body?.byteStream()?.let {
        objectMapper.readValue(it, TransferBicResponse::class.java)
      } ?: throw BnppEmptyResponseException(serviceName)

      val errorType = globalErrorManager.parseErrorType(body)
      if (errorType !is ErrorType.Unknown) {
        when (globalErrorManager.handleError(errorType)) {
          // The resent reply replaces the first one without another error check.
          GlobalErrorAction.SuccessWithRetry -> {
            response = client.newCall(request).execute()
            checkResponse(response)
            bankInfoResponse = response.body?.byteStream()?.let {
              objectMapper.readValue(it, TransferBicResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
          }
          else -> Unit
        }
      }
      bankInfoResponse
    } catch (e: SocketTimeoutException) {
      throw DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
      throw DataSource.NetworkException(e)
    }
  }
}
