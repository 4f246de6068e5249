/*
 * Wraps DummyResponseData payloads in the BaseResponse envelope.
 */
package fr.lorveto.shared.android.network.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class DummyResponse : BaseResponse<DummyResponseData>() {

    /**
     * Jackson ignores this getter, so no JSON property is produced.
     */
    @JsonIgnore
    override fun getServiceByDefault(): String = ""
}
