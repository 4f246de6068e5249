/*
 * Supplies empty network and application interceptor lists, and a new ContextInitializer on each
 * provideInitializer call.
 */
package net.norvemex.mescomptes.main

import okhttp3.Interceptor

class NetworkModule {

    fun getNetworkInterceptors(): List<Interceptor> = emptyList()

    fun getApplicationInterceptors(): List<Interceptor> = emptyList()

    fun provideInitializer(): ContextInitializer {
        return ContextInitializer()
    }
}
