package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Json management mandate
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonManagementMandateResponse(
    val category: String? = null
)
