/*
 * Holds a single SaveView as a read-only property and adds no behaviour.
 */
package fr.lorveto.beneficiaries.modification

import fr.lorveto.beneficiaries.modification.infrastructure.save.SaveView

class SaveViewHolder(
    val saveView: SaveView
)
