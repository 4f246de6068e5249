/*
 * Jackson model of one loan family in the catalog reply: a label, a marketing comment and its list
 * of purposes.
 */
package fr.lorveto.personalloan.catalog.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are ignored, and Keep stops shrinking from removing a class built by
 * reflection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanFamily(
        @param:JsonProperty("libFamillePret") val libFamillePret: String,
        @param:JsonProperty("libMarketCommentaire") val libMarketCommentaire: String,
        @param:JsonProperty("objetPret") val objetPret: List<JsonPersonalLoanPurpose>
)
