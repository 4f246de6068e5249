/*
 * Holds the JSON reply to an email creation or modification call, keeping only its updateAddressId
 * and ignoring any other field.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEmailCreationModificationResponse(
        @JsonProperty("updateAddressId") val updateAddressId: String
)
