package fr.valtalia.gedeo.detailed.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGedeoInquiryStatus(
    @param:JsonProperty("id") val id: Int)
