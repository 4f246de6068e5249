/*
 * Unwraps the register result nested under JSON key validationVPE; this key differs from the
 * string enregistrerVPE that its response type returns as its default service.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.register

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
data class PermanentTransferRegisterResponseData(
    @JsonProperty("validationVPE") val validationVPE: PermanentTransferRegisterData
) : BaseData()
