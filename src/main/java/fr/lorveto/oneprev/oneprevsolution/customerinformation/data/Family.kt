/*
 * Household data: an optional child list plus a separately stored child count.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep

@Keep
data class Family(
    val childs: List<JsonChild>?,
    val nbChild: Int
)
