/*
 * Jackson model of one loan purpose: its id, label and allowed duration and amount bounds, each
 * read from its own JSON key.
 */
package fr.lorveto.personalloan.catalog.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Amounts are BigDecimal so decimal values are kept exactly, while durations are plain Int.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanPurpose(
        @param:JsonProperty("idObjetPret") val idObjetPret: String,
        @param:JsonProperty("libObjetPret") val libObjetPret: String,
        @param:JsonProperty("dureeMin") val minimalDuration: Int,
        @param:JsonProperty("dureeMax") val maximalDuration: Int,
        @param:JsonProperty("montantMin") val minimalAmount: BigDecimal,
        @param:JsonProperty("montantMax") val maximalAmount: BigDecimal
)
