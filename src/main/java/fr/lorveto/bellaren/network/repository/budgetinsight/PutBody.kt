/*
 * Body that PutAccountsDataSource sends; its only property, disabled, defaults to null.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import androidx.annotation.Keep

@Keep
data class PutBody(val disabled: Any? = null)
