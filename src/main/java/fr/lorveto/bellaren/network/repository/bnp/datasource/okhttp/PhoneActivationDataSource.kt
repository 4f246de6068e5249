/*
 * Posts a phone activation code, serialized straight from BnppPhoneCodeActivation to JSON, and
 * maps the reply to a BnppPhoneActivationStatusReponse. The reply is checked, its raw text is kept
 * for the global error manager, and then it is parsed. A SuccessWithRetry answer triggers one
 * resend of the same request, whose parse becomes the result. I/O failures are rethrown as the
 * data source's timeout and network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneActivationStatusReponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneCodeActivation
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

/**
 * Data source that posts a phone activation code and returns the activation status.
 */
class PhoneActivationDataSource : AbstractDataSource<BnppPhoneCodeActivation, BnppPhoneActivationStatusReponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: BnppPhoneCodeActivation): BnppPhoneActivationStatusReponse {
        // The whole parameter object is written by the inherited object mapper, so the JSON shape
        // follows that class's fields and the mapper's settings; JSON_MEDIA_TYPE is inherited.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        var response: BnppPhoneActivationStatusReponse?
        try {
            var okHttpResponse = client.newCall(request).execute()
            checkResponse(okHttpResponse)
            // This is read before the stream below because peekBody must copy the bytes while they
            // are still unread.
            val rawJson = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            var body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(body.byteStream(), BnppPhoneActivationStatusReponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(rawJson)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        okHttpResponse = client.newCall(request).execute()
                        checkResponse(okHttpResponse)
                        body = okHttpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(body.byteStream(), BnppPhoneActivationStatusReponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return response!!
        } catch (e: SocketTimeoutException) {
            // This catch must stay first: a timeout is also an IOException and would otherwise be
            // wrapped as a plain network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
