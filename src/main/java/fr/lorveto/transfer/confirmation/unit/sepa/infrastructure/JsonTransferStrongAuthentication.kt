/*
 * Holds the data part of the strong-authentication response, read from the
 * "verifAuthentForteVirement" key. The property is nullable, so callers must handle a missing
 * value.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferStrongAuthentication(
        @JsonProperty("verifAuthentForteVirement")
        val property: JsonTransferStrongAuthenticationProperty?

): BaseData()
