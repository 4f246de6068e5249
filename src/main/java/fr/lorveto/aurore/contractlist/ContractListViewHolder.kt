/*
 * Holds a ContractListView so list code can reach the rendering view.
 */
package fr.lorveto.aurore.contractlist

import fr.lorveto.aurore.contractlist.infrastructure.ContractListView

class ContractListViewHolder internal constructor(val view: ContractListView)
