/*
 * Names one holder by civility, first and last name. The mapper's owner step copies these three
 * fields into HubSavingOwner and keeps nulls.
 */
package fr.lorveto.hubsaving.synthesis.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Owner(
    @JsonProperty("civility")
    val civility: String?,
    @JsonProperty("firstName")
    val firstName: String?,
    @JsonProperty("lastName")
    val lastName: String?,
)
