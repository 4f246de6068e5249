/*
 * Builds the web view URL by resolving the URL_ONE_PREV_WEBVIEW endpoint against baseUrl and then
 * filling four literal placeholders in its string: the fixed typologie value, the journey id, the
 * app code from the media header generator, and the request id. Each replace swaps every
 * occurrence of its placeholder. A placeholder missing from the template leaves the string
 * unchanged.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OnePrevUrlBuilder(
    private val baseUrl: String,
    private val endPointStore: EndpointResolver,
    private val apimMediaHeaderGenerator: MediaHeaderGenerator
) {
    companion object {
        const val TYPOLOGIE_VALUE = "part"
        private const val JOURNEY_ID_PLACE_HOLDER = "{journeyId}"
        private const val TYPOLOGIE_PLACE_HOLDER = "{typologie}"
        private const val MEDIA_PLACE_HOLDER = "{media}"
        private const val REQUEST_ID_PLACE_HOLDER = "{requestId}"
    }


    fun buildWebViewUrl(journeyId: String, requestId: String): String =
        endPointStore.buildEndpointUri(ServiceEndpoint.URL_ONE_PREV_WEBVIEW, baseUrl).toString()
            .replace(TYPOLOGIE_PLACE_HOLDER, TYPOLOGIE_VALUE)
            .replace(JOURNEY_ID_PLACE_HOLDER, journeyId)
            .replace(MEDIA_PLACE_HOLDER, apimMediaHeaderGenerator.getAppCode())
            .replace(REQUEST_ID_PLACE_HOLDER, requestId)
}
