/*
 * Adds two headers to every outgoing request: the commercial brand, HB for the HELLOBANK
 * application and BNP for any other, and the third-party scope, PRO or PRI, taken from the session
 * profile's segment.
 */
package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class BrandHeaderInterceptor(
    private val applicationName: ApplicationName,
    private val sessionRepository: SessionStore
) : Interceptor {

    companion object

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("CommercialBrand", brandCode)
            .addHeader("CommercialThirdPartyScope", thirdPartyScope)
            .build()

        return chain.proceed(request)
    }

    private val brandCode: String
        get() = when (applicationName) {
            ApplicationName.HELLOBANK -> "HB"
            else -> "BNP"
        }

    /**
     * The profile is read again on each request and is not caught here, so a
     * SessionStore.SessionException from the store leaves intercept.
     */
    private val thirdPartyScope: String
        get() = if (sessionRepository.profile.segment.isPro()) {
            "PRO"
        } else {
            "PRI"
        }
}
