/*
 * Holds a single CheckHubView in a read-only property.
 */
package fr.lorveto.android.common.demat.check

class CheckHubViewHolder(
        val view: CheckHubView
)
