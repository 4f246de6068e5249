/*
 * Holds a DemandTransactionView for callers and adds no behaviour.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DemandTransactionView

class DonneesViewHolder(
    val view: DemandTransactionView,
)
