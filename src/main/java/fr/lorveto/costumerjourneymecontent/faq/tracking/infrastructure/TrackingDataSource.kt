/*
 * Posts a tracking event as JSON to the configured service URI, with the same source header as the
 * search call, and expects nothing back.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class TrackingDataSource : AbstractDataSource<JsonInbentaTrackingRequest, Unit>() {

    fun send(param: JsonInbentaTrackingRequest) {
        val builder = Request.Builder()
            .setUri(serviceUri)
            .addHeader("x-inbenta-source", "part_faq_reclamation_mob")
        val json = objectMapper.writeValueAsString(param)
        val body: RequestBody = json.toRequestBody(JSON_MEDIA_TYPE)

        executeUnchecked(builder.post(body).build())
    }

    /**
     * Delegating to send means both entry points build an identical request; the Unit result gives
     * callers nothing from the response.
     */
    override fun execute(param: JsonInbentaTrackingRequest) {
        send(param)
    }
}
