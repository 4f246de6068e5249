/*
 * Factory methods that wire the AF90 token path: the singleton memory store feeds an
 * Af90AuthenticationInteractor, which is wrapped in a BnpTokenInterceptor and added to a client.
 */
package fr.lorveto.shared.android.network.datasource.apim.af90

import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.datasource.BnpTokenInterceptor
import fr.lorveto.shared.android.network.datasource.TokenProvider
import fr.lorveto.shared.repository.TokenRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class Af90ProvidersModule {

    /**
     * Returns a new client built from the given one, with the interceptor appended after its
     * existing application interceptors; the given client is left unchanged.
     */
    fun withAf90Interceptor(client: OkHttpClient, af90TokenInterceptor: Interceptor): OkHttpClient {
        return client.newBuilder().apply {
            addInterceptor(af90TokenInterceptor)
        }.build()
    }

    fun provideAf90AuthenticationInMemoryRepository(): Af90AuthenticationInMemoryRepository {
        return Af90AuthenticationInMemoryRepository
    }

    /**
     * Each call creates a new interactor, but all of them share the one in-memory store.
     */
    fun provideAuthenticationInteractor(
        apimCredentialsRepository: TokenRepository,
        af90AuthenticationInMemoryRepository: Af90AuthenticationInMemoryRepository,
        randomAlphanumericHelper: TokenGenerator,
    ): TokenProvider =
        Af90AuthenticationInteractor(
            apimCredentialsRepository,
            af90AuthenticationInMemoryRepository,
            randomAlphanumericHelper,
        )

    fun provideAuthenticationInterceptor(
        authenticationInteractor: TokenProvider,
    ): Interceptor {
        return BnpTokenInterceptor(authenticationInteractor)
    }
}
