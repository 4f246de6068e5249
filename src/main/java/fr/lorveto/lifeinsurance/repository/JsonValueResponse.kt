/*
 * Holds an optional code and label plus a required BigDecimal score; unknown fields are ignored.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonValueResponse(
    val code: String? = null,
    val label: String? = null,
    val score: BigDecimal
)
