/*
 * Fetches one client contract by putting the contract id into the service URI template, then
 * decodes the JSON body into the response type. The same body text is also parsed for a global
 * error. An unknown error type returns the first payload, while SuccessWithRetry sends the
 * identical request once more and returns that second payload. Timeouts and other I/O failures are
 * rethrown as the data source's network exceptions.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class ClientContractRepository(private val lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource) :
    ApimDataSource<String, JsonClientContractResponse>(lifeInsuranceMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: String): JsonClientContractResponse {
        val request = Request.Builder()
            .url(serviceUri.toString().replace("{contractId}", param))
            .header(APIM_HEADER_NAME_MEDIA, lifeInsuranceMediaHeaderGenerator.getAppCode())
            .get()
            .build()
        return try {
            val response: Response = client.newCall(request).execute()

            checkResponse(response)

            // peekBody copies the whole body first, so the text can still be parsed for errors
            // after the byte stream below has been consumed.
            val responseBodyAsString = response.peekBody(Long.MAX_VALUE).string()

            val data: JsonClientContractResponse =
                response.body?.byteStream()?.let {
                    objectMapper.readValue(
                        it,
                        JsonClientContractResponse::class.java
                    )
                }
                    ?: throw BnppEmptyResponseException(serviceName)


            // Error parsing runs on the raw text even after a clean decode, so a body that decodes
            // well can still lead to the retry path.
            when (val errorType = globalErrorManager.parseErrorType(responseBodyAsString)) {
                is ErrorType.Unknown -> {
                    data
                }

                else -> {
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            val retryResponse = client.newCall(request).execute()
                            checkResponse(retryResponse)
                            retryResponse.body?.byteStream()?.let {

                                objectMapper.readValue(
                                    it,
                                    JsonClientContractResponse::class.java
                                )
                            }
                                ?: throw BnppEmptyResponseException(serviceName)

                        }
                        else -> {
                            data
                        }
                    }
                }
            }
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object {
        private const val APIM_HEADER_NAME_MEDIA = "Media"
    }
}
