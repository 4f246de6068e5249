/*
 * Holds the JSON request fields for Jackson, each bound to its wire key by JsonProperty; only
 * userData may be null.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep guards this reflection-built class from shrinking; extra JSON keys are skipped rather than
 * failing the read.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSmartlyRequest(
    @JsonProperty("platform")
    val platform: String,
    @JsonProperty("event_name")
    val eventName: String,
    @JsonProperty("user_id")
    val userId: String,
    @JsonProperty("skill_id")
    val skillId: String,
    @JsonProperty("lang")
    val lang: String,
    @JsonProperty("user_data")
    val userData: UserData?,
    @JsonProperty("input")
    val input: String
)
