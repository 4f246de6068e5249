/*
 * Performs the insurance call for one loan project. It fills the project id and insurance option
 * into the service URI, sends a request built with an empty body, and binds the reply to
 * JsonPersonalNonPokaLoanInsuranceResponse. A text copy of the same reply goes to
 * globalErrorManager, and only a SuccessWithRetry action resends the request, whose reply is then
 * returned instead. Client, mapper, headers and error manager come from AbstractApiRequest, and
 * I/O failures surface as DataSource exceptions.
 */
package fr.lorveto.personalloan.nonpoka.insurance.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.putEmptyBody
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

class NonPokaLoanInsuranceService(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    AbstractApiRequest<PersonalLoanInsuranceRequest, JsonPersonalNonPokaLoanInsuranceResponse>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: PersonalLoanInsuranceRequest): JsonPersonalNonPokaLoanInsuranceResponse {
        // Every occurrence of each placeholder is replaced, so with projectId "42" the template
        // a/{projectId}/b becomes a/42/b. The option enters by its enum name.
        val urlService = serviceUri.toString().replace("{projectId}", param.projectId).replace("{optionAssurance}", param.optionAssurance.name)
        var jsonPersonalNonPokaLoanInsuranceResponse: JsonPersonalNonPokaLoanInsuranceResponse

        val request = createRequestBuilder()
            .url(urlService)
            .putEmptyBody()
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Copy of the body kept for the global error check, the stream itself is consumed by parsing
            val responseContent = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            jsonPersonalNonPokaLoanInsuranceResponse =
                objectMapper.readValue(body.byteStream(), JsonPersonalNonPokaLoanInsuranceResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            // The error check reads the peeked copy only after parsing has succeeded, so a reply
            // Jackson cannot bind fails before any check is made. Jackson parse errors are
            // IOExceptions, so they end up as NetworkException.
            val error = globalErrorManager.parseErrorType(responseContent)
            if (error !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(error)
                when (errorAction) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried reply is parsed straight from its body, with no peek and no
                        // second error check.
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        val retryBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                        jsonPersonalNonPokaLoanInsuranceResponse =
                            objectMapper.readValue(retryBody.byteStream(), JsonPersonalNonPokaLoanInsuranceResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
        } catch (e: SocketTimeoutException) {
            // This catch sits before the IOException catch, which SocketTimeoutException extends,
            // so timeouts keep their own exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return jsonPersonalNonPokaLoanInsuranceResponse
    }

    companion object
}
