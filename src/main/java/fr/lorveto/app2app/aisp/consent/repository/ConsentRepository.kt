/*
 * Runs a consent call with the fixed scope "aisp" and lets the caller map the outcome through two
 * callbacks.
 */
package fr.lorveto.app2app.aisp.consent.repository

import fr.lorveto.shared.android.network.datasource.DataSource

abstract class ConsentRepository<REPOSITORY_RESPONSE, DATA_SOURCE_RESPONSE>(
        private val dataSource: DataSource<App2AppConsentRequest, DATA_SOURCE_RESPONSE>
) {

    fun execute(jwsToken: String, shouldNotify: Boolean, success: (DATA_SOURCE_RESPONSE) -> REPOSITORY_RESPONSE, failure: () -> REPOSITORY_RESPONSE): REPOSITORY_RESPONSE {
        return try {
            // The success callback runs inside the try, so a NetworkException thrown by the
            // callback itself also ends in failure().
            success(dataSource.execute(App2AppConsentRequest(
                    notify = shouldNotify,
                    jwsToken = jwsToken,
                    scope =  "aisp"
            )))
        } catch (e: DataSource.NetworkException) {
            failure()
        }
    }
}
