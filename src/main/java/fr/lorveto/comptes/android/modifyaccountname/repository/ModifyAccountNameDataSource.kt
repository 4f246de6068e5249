/*
 * Sends an account label change to the service as a JSON POST whose result is Unit, so no response
 * data is read back. The request is serialised with the inherited objectMapper and posted to the
 * inherited serviceUri.
 */
package fr.lorveto.comptes.android.modifyaccountname.repository

import com.fasterxml.jackson.core.JsonProcessingException

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ModifyAccountNameDataSource : AbstractDataSource<JsonModifyAccountNameRequest, Unit>() {

    /**
     * A failing request surfaces as NetworkException; a request that cannot be serialised throws
     * JsonProcessingException before anything is sent.
     */
    @Throws(DataSource.NetworkException::class, JsonProcessingException::class)
    fun postModifyAccountName(param: JsonModifyAccountNameRequest) {
        // Serialisation runs while the request is still being built, so a JsonProcessingException
        // ends the call before executeUnchecked is reached.
        executeUnchecked(Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build())
    }

    /**
     * Override of the generic execute contract; it delegates so that both entry points send the
     * same POST.
     */
    override fun execute(param: JsonModifyAccountNameRequest) {
        postModifyAccountName(param)
    }
}
