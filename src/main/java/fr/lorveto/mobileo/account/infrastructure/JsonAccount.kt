/*
 * Jackson maps the three account fields by name from each array element and ignores extra fields.
 * Keep stops code shrinking from removing or renaming the class.
 */
package fr.lorveto.mobileo.account.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAccount(
    @param:JsonProperty("idAccount")
    val idAccount: String,
    @param:JsonProperty("titleAccount")
    val titleAccount: String,
    @param:JsonProperty("codeAccount")
    val codeAccount: String
)
