/*
 * Supplies the screen-specific parts of the list: the colour for a status and trailing extra rows.
 */
package fr.lorveto.aurore.contractlist.infrastructure

import fr.lorveto.aurore.contractlist.domain.newcontractlist.ContractStatus

interface ContractListBuilder {

    fun getStatusColor(status: ContractStatus): Int

    fun getExtraItems(): List<ContractListItem>
}
