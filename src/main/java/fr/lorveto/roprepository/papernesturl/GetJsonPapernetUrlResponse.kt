/*
 * Binds BaseResponse to a JsonPapernetUrlResponse payload and supplies getUrlPapernest as its
 * default service name, while ignoring unknown JSON keys.
 */
package fr.lorveto.roprepository.papernesturl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class GetJsonPapernetUrlResponse: BaseResponse<JsonPapernetUrlResponse>() {
    override fun getServiceByDefault(): String = "getUrlPapernest"
}
