/*
 * Sits between JsonCategory and JsonAccount, carrying a label, a balance and its accounts.
 */
package fr.lorveto.hubsaving.synthesis.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The accounts list is non-null, unlike label and balance.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAssociation(
    @JsonProperty("label") val label: String?,
    @JsonProperty("balance") val balance: Double?,
    @JsonProperty("accounts") val accounts: List<JsonAccount>
)
