/*
 * Jackson model of one entry in the offers-for-needs section: the more-offers entry fields plus
 * subtitle and isNew.
 */
package fr.lorveto.hubdiscover.offers.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isNew is read as a nullable Int, not a Boolean, so callers decide how to treat it; "picto" fills
 * picture.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMoreOffersForNeedsElementResponse(

    @JsonProperty("type")
    val type: String?,

    @JsonProperty("order")
    val order: Int?,

    @JsonProperty("picto")
    val picture: String?,

    @JsonProperty("title")
    val title: String?,

    @JsonProperty("subtitle")
    val subtitle: String?,

    @JsonProperty("isNew")
    val isNew: Int?,

    @JsonProperty("template")
    val template: String?,

    @JsonProperty("templateType")
    val templateType: String?,

    @JsonProperty("link")
    val link: String?
)
