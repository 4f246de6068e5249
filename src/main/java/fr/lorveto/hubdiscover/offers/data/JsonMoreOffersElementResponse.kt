/*
 * Jackson model of one entry in the more-offers section; every field is nullable, so incomplete
 * entries still parse.
 */
package fr.lorveto.hubdiscover.offers.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "picto" fills the picture property, and order is stored as read, with no sorting
 * done here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMoreOffersElementResponse(

    @JsonProperty("type")
    val type: String?,

    @JsonProperty("order")
    val order: Int?,

    @JsonProperty("picto")
    val picture: String?,

    @JsonProperty("title")
    val title: String?,

    @JsonProperty("template")
    val template: String?,

    @JsonProperty("templateType")
    val templateType: String?,

    @JsonProperty("link")
    val link: String?
)
