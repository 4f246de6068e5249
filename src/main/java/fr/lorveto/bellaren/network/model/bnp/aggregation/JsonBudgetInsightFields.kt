package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightFields(

    @JsonProperty("type")
    val type: String,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("values")
    val values: List<JsonSubBank>? = null,

    @JsonProperty("regex")
    val regex: String? = null,

    @JsonProperty("label")
    val label: String? = null,
) {

    /**
     * The match is by exact string, not by meaning, so a numeric pattern written any other way
     * (e.g. "^[0-9]{7}$") is not recognised and must be added here.
     */
    private val listOfNumericRegex = listOf(
        "^[0-9]+$",
        "\\d+",
        "^\\d{9}$",
        "^\\d{6}$",
        "\\d{8}",
        "\\d{8,}",
        "^[0-9]{5}$",
        "^\\d+$",
        "^[0-9]{5,10}$",
        "^[0-9]{6}$",
    )

    /**
     * Return true if the regex is awaiting only a combination (1 or more) of numbers
     */
    fun isOnlyNumbers(): Boolean {
        // A null regex never matches, so a field without a regex returns false.
        return listOfNumericRegex.contains(regex)
    }

    /**
     * Return true if the field is optional i.e. if the optional keyword is found in the label
     */
    fun isOptional(): Boolean {
        // A null label counts as not optional; "Optionnel" also matches because case is ignored.
        return label?.contains("optionnel", ignoreCase = true) ?: false
    }
}
