/*
 * Adds a bearer Authorization header, taken from a TokenProvider, to every outgoing OkHttp
 * request, and fails the call with an IOException when no token is available.
 */
package fr.lorveto.shared.android.network.datasource

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class BnpTokenInterceptor(private val interactor: TokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = interactor.getToken() ?: throw IOException("not connected")
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}
