/*
 * Block inside the data payload. donneeXml goes through JsonDonneeXmlDeserializer, which accepts
 * either the object or the array form, and idKpi is a non-nullable string.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@Keep
data class RestituerDonneesResponse(
        @JsonDeserialize(using = JsonDonneeXmlDeserializer::class)
        @JsonProperty("donneeXml") val donneeXml: DonneeXmlResponseSealed?,
        @JsonProperty("idKpi") val idKpi: String
)
