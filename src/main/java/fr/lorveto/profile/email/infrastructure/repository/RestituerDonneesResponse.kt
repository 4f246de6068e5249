/*
 * Maps the restituerDonnees object. JsonDonneeXmlDeserializer decodes donneeXml into either sealed
 * form, and idKpi stays a plain string.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@Keep
data class RestituerDonneesResponse(
    @JsonProperty("donneeXml")
    @JsonDeserialize(using = JsonDonneeXmlDeserializer::class)
    val donneeXml: DonneeXmlResponseSealed?,
    @JsonProperty("idKpi") val idKpi: String
)
