/*
 * Wraps a batch of operations together with the date range it covers. Jackson binds each
 * transactions element as a JsonBudgetInsightOperation.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer
import java.util.Date

/**
 * result_min_date and last_date use the same date deserializer as the operation dates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightRopResponse(
        @JsonProperty("transactions")
        val transactions: List<JsonBudgetInsightOperation>,

        @JsonProperty("result_min_date")
        @JsonDeserialize(using = JsonShortDateReverseDeserializer::class)
        val minDate: Date,

        @JsonProperty("last_date")
        @JsonDeserialize(using = JsonShortDateReverseDeserializer::class)
        val maxDate: Date
)
