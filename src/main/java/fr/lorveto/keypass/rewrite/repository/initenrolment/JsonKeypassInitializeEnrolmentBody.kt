/*
 * Jackson-mapped response envelope for enrolment initialization, holding the top-level return code
 * and message plus the nested data object; unknown JSON keys are ignored.
 */
package fr.lorveto.keypass.rewrite.repository.initenrolment

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonKeypassInitializeEnrolmentBody
constructor(
    @JsonProperty("codeRetour")
    val returnCode: Long,
    @JsonProperty("message")
    val message: String,
    @JsonProperty("data")
    val data: JsonKeypassInitializeEnrolmentData
)
