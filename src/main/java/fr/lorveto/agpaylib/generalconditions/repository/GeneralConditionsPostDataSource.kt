/*
 * Sends a general-conditions request as a JSON POST. The execute method hands the request object
 * to post. That method sets the headers, serializes the body with the inherited object mapper and
 * passes the built request to the inherited executeAndValidate.
 */
package fr.lorveto.agpaylib.generalconditions.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Data source providing data from specific versioned datasource.
 */
class GeneralConditionsPostDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<JsonGeneralConditionRequest, Unit>(apimMediaHeaderGenerator) {

    override fun execute(args: JsonGeneralConditionRequest) {
        post(args)
    }

    /**
     * Sends post request as input argument to the data source.
     *
     * @param args input post argument.
     */
    private fun post(args: JsonGeneralConditionRequest) {
        // The target URI comes from the inherited serviceUri rather than from args, and the three
        // headers are the same for every call.
        val request: Request.Builder = Request.Builder().setUri(serviceUri).header("Content-Type", "application/json").header("media", "066").header("channel", "003")

        // Each variant serializes with its own fields, so an edit body carries ibanZone and a
        // revoke body does not.
        val serializedArgs = objectMapper.writeValueAsString(args)
        val requestBody = serializedArgs.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)

        executeAndValidate(request.post(requestBody).build())

    }

    companion object {}
}
