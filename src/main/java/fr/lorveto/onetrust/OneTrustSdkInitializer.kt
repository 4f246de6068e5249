/*
 * Starts the consent SDK with the configured storage location and app identifier. The callback
 * only logs the outcome through Timber, with the response code and message on failure, so nothing
 * here reacts to a failed start.
 */
package fr.lorveto.onetrust

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import timber.log.Timber

class OneTrustSdkInitializer(private val config: OneTrustConfig) {

    /**
     * Each call creates a new SDK instance before starting it, and passes null as the fourth
     * argument.
     */
    fun initialize(context: Context) {
        createSdk(context).startSDK(
            config.storageLocation,
            config.appIdentifier,
            "Fr",
            null,
            InitCallback()
        )
    }

    private fun createSdk(context: Context): OTPublishersHeadlessSDK {
        return OTPublishersHeadlessSDK(context)
    }

    class InitCallback() : OTCallback {
        override fun onSuccess(response: OTResponse) {
            Timber.d("initializeOneTrustSdk Success")
        }

        override fun onFailure(response: OTResponse) {
            Timber.e("initializeOneTrustSdk Failure")
            Timber.e(
                "error code " + response.getResponseCode() + " and error  message " +
                    response.getResponseMessage()
            )
        }
    }
}
