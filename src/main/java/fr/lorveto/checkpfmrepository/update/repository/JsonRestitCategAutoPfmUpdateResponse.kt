/*
 * Reply of the PFM update call; unknown JSON fields are ignored, and PfmUpdateRepository treats
 * codeRetour "0" as success.
 */
package fr.lorveto.checkpfmrepository.update.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonRestitCategAutoPfmUpdateResponse(
    @JsonProperty("codeRetour") val codeRetour: String
)
