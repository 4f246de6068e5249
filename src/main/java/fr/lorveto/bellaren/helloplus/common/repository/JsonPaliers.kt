/*
 * Entry pairing tauxStandard, kept as raw text, with a BigDecimal tranche that holds decimal
 * values without floating-point rounding.
 */
package fr.lorveto.bellaren.helloplus.common.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPaliers(
    val tauxStandard: String,
    val tranche: BigDecimal
)
