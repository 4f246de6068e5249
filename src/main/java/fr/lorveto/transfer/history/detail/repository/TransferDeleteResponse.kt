/*
 * Response for the transfer delete call, carrying DummyResponseData and ignoring unknown JSON keys
 * during parsing.
 */
package fr.lorveto.transfer.history.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.DummyResponseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class TransferDeleteResponse : BaseResponse<DummyResponseData>() {
    /**
     * JsonIgnore keeps this default service name out of JSON mapping in both directions.
     */
    @JsonIgnore
    override fun getServiceByDefault(): String = "annulerVirement"
}
