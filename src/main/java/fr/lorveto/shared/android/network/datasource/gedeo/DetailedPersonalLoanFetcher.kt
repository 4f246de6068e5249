/*
 * Fetches the detail of a project over HTTP by putting the project id into the service URI, then
 * checking and deserializing the response. Afterwards the body text is given to the global error
 * manager. If that manager answers SuccessWithRetry, the same request is sent once more and its
 * result replaces the first one; any other answer keeps the first result. Timeouts and other I/O
 * failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.shared.android.network.datasource.gedeo

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Récupère les détails d'un projet de financement via une requête APIM.
 */
class DetailedPersonalLoanFetcher(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<String, JsonGedeoDetailedPersonalLoanResponse>(apimMediaHeaderGenerator) {

    override fun execute(
        input: String
    ): JsonGedeoDetailedPersonalLoanResponse {
        // Only the literal placeholder "{projectId}" is replaced, and the input goes in unchanged;
        // for example, input "42" turns a URI ending in {projectId} into one ending in 42.
        val request = createRequestBuilder()
            .url(serviceUri.toString().replace("{projectId}", input))
            .get()
            .build()

        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the stream read below still holds
            // the whole payload; the copy is kept for error parsing.
            val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
            var bodyInputStream = response.body?.byteStream()
                ?: throw BnppEmptyResponseException(serviceName)

            // A null result from readValue is handled like an empty body.
            var personalLoanDetails = objectMapper.readValue(
                bodyInputStream,
                JsonGedeoDetailedPersonalLoanResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Parse l'erreur et résout l'action (notamment le réessai).
            val errorType = globalErrorManager.parseErrorType(responseBodyString)
            // Unknown means no recognised error was found in the body, so the first result is
            // returned as is.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // There is only one retry: the second body is not peeked, and it is never
                    // checked for errors again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)

                        bodyInputStream = response.body?.byteStream()
                            ?: throw BnppEmptyResponseException(serviceName)

                        personalLoanDetails =
                            objectMapper.readValue(
                                bodyInputStream,
                                JsonGedeoDetailedPersonalLoanResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }

            return personalLoanDetails
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must come first
            // or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
