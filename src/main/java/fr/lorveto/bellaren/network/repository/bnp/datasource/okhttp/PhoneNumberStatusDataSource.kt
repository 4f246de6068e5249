/*
 * Reads the phone number status with a GET on serviceUri and returns it as
 * BnppPhoneNumberStatusReponse. The first reply is parsed and its raw text is checked by
 * globalErrorManager. If handleError returns SuccessWithRetry, the GET is sent once more and that
 * reply is returned instead. Network failures come out as NetworkTimeoutException or
 * NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class PhoneNumberStatusDataSource :
    AbstractDataSource<Unit, BnppPhoneNumberStatusReponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): BnppPhoneNumberStatusReponse {
        val request =
            Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()

        try {
            var result: BnppPhoneNumberStatusReponse
            // The call goes through FirebasePerfOkHttpClient so Firebase Performance records it,
            // while client does the actual request.
            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Reading the body as text consumes it, so without this copy the parse below would
            // find the stream already spent.
            val peekBody = response.peekBody(Long.MAX_VALUE)
            val responseRawText = peekBody.string()
            result = response.body?.byteStream()?.let {
                objectMapper.readValue(it, BnppPhoneNumberStatusReponse::class.java)
            }
                ?: throw  BnppEmptyResponseException(className)

            // Unknown keeps the parsed first reply; every recognised error type is handed to
            // handleError.
            when (val globalError = globalErrorManager.parseErrorType(responseRawText)) {
                is ErrorType.Unknown -> {
                    // Get result
                }
                else -> {
                    when (globalErrorManager.handleError(globalError)) {
                        // Replay request
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Replay request
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryResponse)
                            // The second GET's reply replaces result and is not checked for a
                            // global error again, so execute sends at most two requests.
                            result = retryResponse.body?.byteStream()
                                ?.let {
                                    objectMapper.readValue(it,
                                        BnppPhoneNumberStatusReponse::class.java)
                                }
                                ?: throw BnppEmptyResponseException(className)
                        }
                        else -> Unit
                    }
                }
            }

            return result
        }  catch (e: SocketTimeoutException) {
            // Timeouts are caught before IOException, their supertype, so they keep their own
            // exception type.
            throw NetworkTimeoutException(e)
        }  catch (e: IOException) {
            throw NetworkException(e)
        }
    }

}
