/*
 * Checks a beneficiary activation by posting the beneficiary ID and KeyPass transaction ID as
 * JSON, then parsing the reply into a TransferVerifyHelloSecureResponse. The body text is peeked
 * before deserialization so the global error manager can inspect it. A SuccessWithRetry answer
 * triggers one resend, and that reply is returned without another check. A missing body raises
 * BnppEmptyResponseException, timeouts become NetworkTimeoutException and other I/O errors become
 * NetworkException.
 */
package fr.lorveto.transfer.beneficiary.add.repository.keypass

import fr.lorveto.bellaren.network.model.bnp.beneficiary.BeneficiaryVerifyKeyPassRequestJSONObject
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class VerifyKeyPassDataSource :
  AbstractDataSource<BeneficiaryActivation, TransferVerifyHelloSecureResponse>() {

    companion object {
      /**
       * This constant is sent as typeActivation in every verification request built by this class.
       */
      const val TIMEBOX_MAX_TIMEOUT_SECONDS = 2
    }
    @Throws(BnppEmptyResponseException::class)
    override fun execute(configuration: BeneficiaryActivation): TransferVerifyHelloSecureResponse {
      // Both IDs come straight from the activation without validation. A null or empty value is
      // passed on as-is, and any rejection is left to the server reply.
      val beneficiaryVerifyKeyPassRequestJSONObject =
        BeneficiaryVerifyKeyPassRequestJSONObject(
          idBeneficiaire = configuration.idBeneficiary,
          idTransaction = configuration.idKeyPassTransaction,
          typeActivation = TIMEBOX_MAX_TIMEOUT_SECONDS
        )

      val request = Request.Builder()
        .setUri(serviceUri)
        .post(objectMapper.writeValueAsString(beneficiaryVerifyKeyPassRequestJSONObject).toRequestBody(JSON_MEDIA_TYPE))
        .build()

      return try {
        var response = client.newCall(request).execute()
        checkResponse(response)
        // Peeking copies the whole body as text and leaves the original stream unread, so the
        // byteStream call below still sees the full content.
        var body = response.peekBody(Long.MAX_VALUE).string()
        var transferVerifyHelloSecureResponse = response.body?.byteStream()?.let {
          objectMapper.readValue(it, TransferVerifyHelloSecureResponse::class.java)
        } ?: throw BnppEmptyResponseException(serviceName)

        val errorType = globalErrorManager.parseErrorType(body)
        if (errorType !is ErrorType.Unknown) {
          when (globalErrorManager.handleError(errorType)) {
            // The same Request object is executed again, and its reply overwrites the first
            // without passing through parseErrorType.
            GlobalErrorAction.SuccessWithRetry -> {
              response = client.newCall(request).execute()
              checkResponse(response)
              transferVerifyHelloSecureResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(it, TransferVerifyHelloSecureResponse::class.java)
              } ?: throw BnppEmptyResponseException(serviceName)
            }
            else -> Unit
          }
        }
        transferVerifyHelloSecureResponse
      } catch (e: SocketTimeoutException) {
        throw DataSource.NetworkTimeoutException(e)
      } catch (e: IOException) {
        throw DataSource.NetworkException(e)
      }
    }
  }
