/*
 * Sealed outcomes of a version request: a parsed response plus its headers, a failing HTTP code,
 * Empty, or a caught throwable.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.version.VersionResponse
import okhttp3.Headers

sealed interface ApiResult {
    data class Success(val response: VersionResponse, val headers: Headers) : ApiResult
    data class HttpFailure(val httpCode: Int) : ApiResult
    object Empty : ApiResult
    data class GenericFailure(val e: Throwable) : ApiResult

}
