/*
 * One account in the accounts JSON. Unlisted fields are ignored when parsing, and @Keep stops code
 * shrinking from removing or renaming the class.
 */
package fr.lorveto.agpaylib.editsubscription.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAccount(
    @JsonProperty("bankAccountName")
    val bankAccountName: String,
    @JsonProperty("bankAccountMasked")
    val bankAccountMasked: String,
    @JsonProperty("bankAccountId")
    internal val bankAccountId: String,
)
