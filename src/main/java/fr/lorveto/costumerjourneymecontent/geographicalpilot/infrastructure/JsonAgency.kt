/*
 * Jackson model of one agency: only code is read, and other JSON fields are ignored.
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonAgency(
    val code: String,
)
