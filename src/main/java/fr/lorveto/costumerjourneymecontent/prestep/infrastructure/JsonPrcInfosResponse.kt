/*
 * Jackson model for the address-element list under the "message" field.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPrcInfosResponse(@JsonProperty("message") val message: List<JsonAddressElement>)
