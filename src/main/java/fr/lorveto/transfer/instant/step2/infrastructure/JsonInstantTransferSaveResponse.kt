/*
 * Response type whose data part is JsonInstantTransferSaveData, built on the shared BaseResponse.
 */
package fr.lorveto.transfer.instant.step2.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class JsonInstantTransferSaveResponse : BaseResponse<JsonInstantTransferSaveData>() {
    /**
     * Returns the fixed string enregistrerVirementIP as this response's default service name.
     */
    override fun getServiceByDefault(): String = "enregistrerVirementIP"
}
