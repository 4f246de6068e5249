package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * kotlin Json model for investor profile
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonInvestorProfile(
    @JsonProperty("creationDate")
    var creationDate: String?,
    @JsonProperty("status")
    var status: JsonStatus,
    @JsonProperty("updateDate")
    var updateDate: String? = null
)
