/*
 * Jackson model of the nested travel infos. Both dates arrive as strings, closingDate is the only
 * nullable field, and price decodes into BigDecimal.
 */
package fr.lorveto.option_travel.restitution.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class TravelInfos(

    @JsonProperty("label")
    val label: String,

    @JsonProperty("owned")
    val owned: Boolean,

    @JsonProperty("price")
    val price: BigDecimal,

    @JsonProperty("period")
    val period: String,

    @JsonProperty("closingDate")
    val closingDate: String?,

    @JsonProperty("activationDate")
    val activationDate: String
)
