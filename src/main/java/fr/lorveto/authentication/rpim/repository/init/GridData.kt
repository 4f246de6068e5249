/*
 * Maps the grid object of the init response, keeping only its id and ignoring any other JSON
 * fields.
 */
package fr.lorveto.authentication.rpim.repository.init

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GridData(@JsonProperty("id") val id: String)
