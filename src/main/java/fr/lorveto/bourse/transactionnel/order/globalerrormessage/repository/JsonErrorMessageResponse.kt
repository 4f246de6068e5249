/*
 * Jackson-bound shape of one server error entry; unknown JSON fields are ignored, and @Keep stops
 * code shrinking from removing or renaming it.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonErrorMessageResponse(
    val severity: String,
    val code: String,
    val label: String
)
