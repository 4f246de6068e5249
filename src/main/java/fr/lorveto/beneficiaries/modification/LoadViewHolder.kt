/*
 * Holds a single LoadView as a read-only property and adds no behaviour.
 */
package fr.lorveto.beneficiaries.modification

import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadView

class LoadViewHolder(
    val loadView: LoadView
)
