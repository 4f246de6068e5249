package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Json for management mode response
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonManagementModeResponse(
    val code: String? = null,
    val label: String? = null
)
