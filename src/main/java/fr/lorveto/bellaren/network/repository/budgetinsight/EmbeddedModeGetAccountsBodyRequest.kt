/*
 * JSON request body carrying one sms string; @Keep preserves it under code shrinking.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import androidx.annotation.Keep

@Keep
data class EmbeddedModeGetAccountsBodyRequest(val sms: String)
