/*
 * Groups a virements list of BnpTransfer entries with nom, prenom and civilite; the list itself
 * may be null, not only empty.
 */
package fr.lorveto.transfer.history.scheduled.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BnppTransferHistory(
    val virements: List<BnpTransfer>?,
    val nom: String? = null,
    val prenom: String? = null,
    val civilite: String? = null,
)
