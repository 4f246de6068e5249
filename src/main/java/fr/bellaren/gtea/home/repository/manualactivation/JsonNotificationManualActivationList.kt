/*
 * Jackson model of the manual activation response; it reads the preferencesIDactive array as
 * strings and ignores any other field.
 */
package fr.bellaren.gtea.home.repository.manualactivation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonNotificationManualActivationList(

    @JsonProperty("preferencesIDactive")
    val preferencesIdsToEnable: List<String>
)
