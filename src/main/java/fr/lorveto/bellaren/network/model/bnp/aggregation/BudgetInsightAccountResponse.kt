/*
 * Binds one account object from a JSON aggregation response onto Kotlin fields through Jackson,
 * with each property matched to its JSON key by @JsonProperty, so Kotlin names can differ from the
 * keys: "coming" fills comingBalance and "coming_balance" fills estimatedBalance. Currency stays a
 * raw JsonNode for the caller to read.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import java.math.BigDecimal

/**
 * Unknown keys are skipped instead of failing the parse, and every field is nullable, so an
 * explicit JSON null is accepted for any of them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BudgetInsightAccountResponse(
    @JsonProperty("id")
    val id: String?,

    @JsonProperty("currency")
    val currency: JsonNode?,

    @JsonProperty("id_type")
    val idType: Int?,

    @JsonProperty("balance")
    val balance: BigDecimal?,

    @JsonProperty("coming")
    val comingBalance: BigDecimal?,

    @JsonProperty("coming_balance")
    val estimatedBalance: BigDecimal?,

    @JsonProperty("last_update")
    val lastUpdate: String?,

    @JsonProperty("name")
    val name: String?,

    @JsonProperty("iban")
    val iban: String?,

    @JsonProperty("number")
    val number: String?,

    @JsonProperty("id_connection")
    val connectionId: Int?,

    @JsonProperty("connection")
    val connection: JsonBudgetInsightConnection?,

    @JsonProperty("disabled")
    val disabled: String?,

    @JsonProperty("deleted")
    val deleted: String?,

    @JsonProperty("formatted_balance")
    val formattedBalance: String? = "",

    @JsonProperty("original_name")
    val originalName: String? = "",
)
