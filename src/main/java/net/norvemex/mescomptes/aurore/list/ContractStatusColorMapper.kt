/*
 * Supplies the contract list builder with colour resources for contract statuses and with the
 * extra rows added to the list.
 */
package net.norvemex.mescomptes.aurore.list

import fr.lorveto.aurore.contractlist.domain.newcontractlist.ContractStatus
import fr.lorveto.aurore.contractlist.infrastructure.ContractListBuilder
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import net.norvemex.mescomptes.R

class ContractStatusColorMapper : ContractListBuilder {
    override fun getStatusColor(status: ContractStatus): Int {
        return when (status) {
            ContractStatus.TEMPORARY -> R.color.mango
            ContractStatus.TERMINATED -> R.color.colorOpposed
            // error throws IllegalStateException, so callers may pass only TEMPORARY or
            // TERMINATED.
            ContractStatus.NORMAL -> error("status never should be normal")
        }
    }

    /**
     * One divider row, which the adapter shows with view type 6.
     */
    override fun getExtraItems(): List<ContractListItem> =
            listOf(
                    ContractListItem.ContractListDivider
            )
}
