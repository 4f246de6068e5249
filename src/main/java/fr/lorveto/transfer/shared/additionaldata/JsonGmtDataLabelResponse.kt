package fr.lorveto.transfer.shared.additionaldata

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Wrapper returned by the GMT data label service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGmtDataLabelResponse(
    val data: List<JsonGmtDataLabelObjectResponse>,
)
