/*
 * Decodes an enrolment flag and an optional identifier, ignoring any other JSON fields.
 */
package fr.lorveto.bellaren.network.model.bnp.status

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Both values come from French-named JSON keys; only seaId is declared nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class KeyPassStatusResponseData(
        @JsonProperty("enrole") val isEnrole: Boolean,
        @JsonProperty("idAtosStaf") val seaId: String?
) : BaseData() {
}
