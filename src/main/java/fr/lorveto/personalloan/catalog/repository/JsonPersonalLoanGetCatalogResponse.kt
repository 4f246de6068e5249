/*
 * Jackson model of the whole catalog reply, holding only the list of families while other
 * top-level fields are ignored.
 */
package fr.lorveto.personalloan.catalog.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanGetCatalogResponse (
    @param:JsonProperty("familles") val familles: List<JsonPersonalLoanFamily>
)
