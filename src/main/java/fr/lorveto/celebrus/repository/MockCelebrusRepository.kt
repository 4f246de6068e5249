/*
 * Stands in for the Celebrus service: fetchBanner builds the banner synchronously from JSON saved
 * in MockJsonPreferences and hands it straight to the listener, while the tracking calls only log.
 * The JSON is wrapped in a content action whose other fields are null, so the shared transformer
 * path is reused.
 */
package fr.lorveto.celebrus.repository

import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction
import timber.log.Timber

class MockCelebrusRepository<JsonResponseClass, BannerResponse>(private val jsonResponseClass: Class<JsonResponseClass>, transformer: JsonResponseTransformer<JsonResponseClass, BannerResponse>, private val celebrusMockJsonSharedPreferences: MockJsonPreferences) : AsynchronousRepository<BannerResponse> {

    private val transformer: JsonResponseTransformer<JsonResponseClass, BannerResponse>

    init {
        this.transformer = transformer
    }

    override fun unregisterInteractionPoints(interactionPoints: List<String>, index: Int) {
        Timber.d("Celebrus // Mocked unregisterRebond(" + interactionPoints + ", " + index + ")")
    }

    override fun notifyBannerShown(trackingContent: WrappedContentAction) {
        Timber.d("Celebrus // Mocked notifyBannerShown(" + trackingContent + ")")
    }

    /**
     * The listener runs on the caller's thread before fetchBanner returns and may receive null;
     * interactionPoints and takeLast are not used.
     */
    override fun fetchBanner(interactionPoints: List<String>, takeLast: Int, listener: AsynchronousRepository.ResponseListener<BannerResponse>) {
        listener.onBannerReceived(loadMockBanner())
    }

    override fun onBannerClicked(interactionPoints: List<String>, celebrusContent: CelebrusContent, message: String) {
        Timber.d("Celebrus // Mocked onBannerClicked($interactionPoints)")
    }

    fun loadMockBanner(): BannerResponse? {
        return try {
            val json = celebrusMockJsonSharedPreferences.loadMockJson()
            if (json != null) {
                val wrappedContentAction = WrappedContentAction(null, null, null, null, json)
                transformer.readEntity(jsonResponseClass, wrappedContentAction)
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }

    }

}
