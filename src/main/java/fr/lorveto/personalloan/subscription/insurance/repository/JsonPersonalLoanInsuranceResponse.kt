/*
 * Holds one insurance option read from JSON keyed codeAssurance, libelleAssurance,
 * mensualiteAssurance and assurancePreconisee. The amount is a BigDecimal, so it keeps exact
 * decimal digits, and unknown properties are ignored.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanInsuranceResponse(
        @param:JsonProperty(value = "codeAssurance") val codeAssurance: String,
        @param:JsonProperty(value = "libelleAssurance") val libelleAssurance: String,
        @param:JsonProperty(value = "mensualiteAssurance") val mensualiteAssurance: BigDecimal,
        @param:JsonProperty(value = "assurancePreconisee") val assurancePreconisee: Boolean
)
