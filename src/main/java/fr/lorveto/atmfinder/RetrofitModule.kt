/*
 * Builds the Retrofit client for the agency and ATM search service. The base URL is looked up in
 * the endpoint resolver under one fixed key. JSON is converted by Moshi with Kotlin reflection
 * support added.
 */
package fr.lorveto.atmfinder

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitModule {

    private fun createRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(baseUrl)
            .build()
    }

    fun provideRetrofit(okHttpClient: OkHttpClient, endPointStore: EndpointResolver): Retrofit {
        val versioningUrl = endPointStore.getEndpoints()[ServiceEndpoint.RECHERCHE_AGENCES_DISTRIBUTEURS]
        // A missing map entry or a null value fails here with a message-less
        // IllegalArgumentException. No client is built without a base URL.
        val baseUrl = versioningUrl?.value ?: throw IllegalArgumentException()
        return createRetrofit(okHttpClient, baseUrl)
    }

}
