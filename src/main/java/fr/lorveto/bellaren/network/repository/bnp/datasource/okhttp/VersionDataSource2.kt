/*
 * Checks an application version by substituting a dashed form of it into the service URI and
 * sending a GET. Unlike the other data sources, it returns an ApiResult instead of throwing: a 200
 * reply is parsed by parseVersion into Success along with the headers, other codes give
 * HttpFailure, and exceptions become Empty or GenericFailure. parseVersion applies the same error
 * check and single replay as the other sources, then unwraps the smc field.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.fasterxml.jackson.core.JacksonException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.bellaren.network.model.bnp.version.VersionParentResponse
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response

class VersionDataSource2 : AbstractDataSource<VersioningConfiguration, ApiResult>() {
    override fun execute(param: VersioningConfiguration): ApiResult {
        try {
            val applicationVersion = param.application.version
            // Only the first three parts of the version are kept, joined with dashes
            val versionNumber = applicationVersion.split(".").take(3).joinToString("-")
            val request = Request
                .Builder()
                .get()
                .url(serviceUri.toString().replace("{numerodeversion}", versionNumber))
                .build()

            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))

            // Only an exact 200 is parsed; any other code, including other 2xx codes, becomes
            // HttpFailure.
            return if (httpResponse.code == 200) {
                ApiResult.Success(response = parseVersion(httpRequest = request, httpResponse = httpResponse), headers = httpResponse.headers)
            } else {
                // The response is closed here because its body is never read on this path; the
                // code is still readable after closing.
                httpResponse.close()
                ApiResult.HttpFailure(httpCode = httpResponse.code)
            }
        } catch (e: IllegalArgumentException) {
            // OkHttp's url builder throws IllegalArgumentException when the substituted string is
            // not a valid URL, so that case ends here.
            return ApiResult.GenericFailure(e = e)
        } catch (e: JacksonException) {
            // A JSON mapping failure is reported as Empty instead of as an error.
            return ApiResult.Empty
        } catch (e: Throwable) {
            // Everything else thrown while building, sending or parsing becomes GenericFailure, so
            // execute returns instead of throwing.
            return ApiResult.GenericFailure(e = e)
        }
    }

    private fun parseVersion(httpRequest: Request, httpResponse: Response): VersionResponse {
        // The peeked text feeds error parsing, while the unconsumed body feeds the mapper.
        val stringResponse = httpResponse.peekBody(Long.MAX_VALUE).string()

        var typedResponse: VersionParentResponse = objectMapper.readValue(httpResponse.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), VersionParentResponse::class.java) ?: run {
            throw BnppEmptyResponseException(serviceName)
        }

        val serverException = globalErrorManager.parseErrorType(stringResponse)

        if (serverException !is ErrorType.Unknown) {
            when (globalErrorManager.handleError(serverException)) {
                // The request is replayed once and its response replaces the first one
                GlobalErrorAction.SuccessWithRetry -> {
                    val typedResponse2 = FirebasePerfOkHttpClient.execute(client.newCall(request = httpRequest))

                    // The first response was gated by the 200 check in execute, so checkResponse
                    // is applied here only to the replayed one.
                    checkResponse(httpResponse = typedResponse2)

                    typedResponse = objectMapper.readValue(typedResponse2.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName), VersionParentResponse::class.java) ?: run {
                        throw BnppEmptyResponseException(serviceName)
                    }
                }
                else -> { }
            }
        }

        // A parsed parent without smc is treated like an empty reply, and execute turns that
        // exception into a failure result.
        return typedResponse.smc ?: throw BnppEmptyResponseException(serviceName)
    }

    companion object
}
