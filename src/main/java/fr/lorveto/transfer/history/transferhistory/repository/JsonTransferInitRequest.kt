package fr.lorveto.transfer.history.transferhistory.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON model class to create a request for "initialisationVirement" service.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferInitRequest (
        @JsonProperty("modeBeneficiaire")
        val mode: String = "1"
)
