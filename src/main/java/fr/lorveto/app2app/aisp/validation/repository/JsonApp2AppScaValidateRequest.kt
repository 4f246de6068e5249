/*
 * JSON body holding only the credential; @Keep stops code shrinking from removing or renaming it.
 */
package fr.lorveto.app2app.aisp.validation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonApp2AppScaValidateRequest(
        @JsonProperty("credential") val credential: String
)
