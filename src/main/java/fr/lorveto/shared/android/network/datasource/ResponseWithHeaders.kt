/*
 * Pairs a parsed response with the OkHttp headers of its reply.
 */
package fr.lorveto.shared.android.network.datasource

import okhttp3.Headers

data class ResponseWithHeaders<RESPONSE>(
    val response: RESPONSE,
    val headers: Headers
)
