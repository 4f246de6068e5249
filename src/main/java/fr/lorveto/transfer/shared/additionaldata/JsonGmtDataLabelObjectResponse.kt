package fr.lorveto.transfer.shared.additionaldata

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Single entry returned by the GMT data label service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGmtDataLabelObjectResponse(
    val id: String,
    val libelle: String,
    val information: String,
)
