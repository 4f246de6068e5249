/*
 * Request body sent by PfmUpdateDataSource; PfmUpdateRepository sets statut to "1" for true and
 * "0" for false.
 */
package fr.lorveto.checkpfmrepository.update.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonRestitCategAutoPfmUpdateRequest(
    @param:JsonProperty("statut") val statut: String
)
