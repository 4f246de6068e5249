/*
 * One search result entry; several French JSON keys map to English property names, such as cours
 * to value and devise to currency.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The price is a BigDecimal so decimals stay exact; only codeNature may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSupportValue(
    @JsonProperty("id") val supportId: String,
    @JsonProperty("support") val supportLabel: String,
    @JsonProperty("type") val typeSupport: String,
    @JsonProperty("placePrincipale") val placePrincipale: String,
    @JsonProperty("cours") val value: BigDecimal,
    @JsonProperty("devise") val currency: String,
    @JsonProperty("codeISIN") val isinCode: String,
    @JsonProperty("codeNature") val codeNature: String?
)
