/*
 * JSON request body with one decoupled property, 1 by default; @Keep preserves it through code
 * shrinking.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import androidx.annotation.Keep

@Keep
data class DecoupledModeGetAccountsBodyRequest(val decoupled: Int = 1)
