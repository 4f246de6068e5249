/*
 * Maps one transaction object from a JSON payload to a Kotlin value. Jackson binds each snake_case
 * key to a property, and the date fields and the amount go through custom deserializers. The
 * nested informations object is bound as JsonBudgetInsightOperationInformation, and
 * JsonBudgetInsightRopResponse carries lists of these operations.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonShortDateReverseDeserializer
import java.math.BigDecimal
import java.util.Date

/**
 * Unknown keys are skipped, so extra fields do not fail the parse; rdate, not application_date,
 * fills the non-null date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightOperation (

        @JsonProperty("id")
        val id: String,

        @JsonProperty("rdate")
        @JsonDeserialize(using = JsonShortDateReverseDeserializer::class)
        val date: Date,

        @JsonProperty("simplified_wording")
        val wording: String,

        @JsonProperty("value")
        @JsonDeserialize(using = JsonBigDecimalDeserializer::class)
        val value: BigDecimal?, // Montant

        @JsonProperty("type")
        val type: String, // Type opération

        @JsonProperty("coming")
        val coming: Boolean, // Pending or not

        @JsonProperty("application_date")
        @JsonDeserialize(using = JsonShortDateReverseDeserializer::class)
        val applicationDate: Date? = null,

        @JsonProperty("informations")
        val informations: JsonBudgetInsightOperationInformation
)
