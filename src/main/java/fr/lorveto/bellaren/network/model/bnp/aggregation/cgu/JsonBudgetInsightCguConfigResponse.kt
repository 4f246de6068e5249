/*
 * Reads the configuration response, where the unsubscribe date may be null.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.cgu

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing a class that is only built by reflection, and extra keys
 * in the response are skipped instead of failing.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightCguConfigResponse(
    @JsonProperty("cle_CGU") val cguKey: String,
    @JsonProperty("date_CGU") val dateCgu: String,
    @JsonProperty("Date_unsuscribe") val dateUnsuscribe: String?
)
