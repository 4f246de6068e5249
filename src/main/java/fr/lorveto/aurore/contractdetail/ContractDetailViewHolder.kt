/*
 * Holds a ContractDetailView, exposed as the public view property.
 */
package fr.lorveto.aurore.contractdetail

import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailView

class ContractDetailViewHolder(val view: ContractDetailView)
