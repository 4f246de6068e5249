/*
 * Groups eligible, config-enriched contracts into pending and terminated lists for display.
 */
package fr.lorveto.aurore.contractlist.interactor

data class AuroreAllEligibleContractsWithConfigDetail(
    val pendingContracts: List<AuroreEligibleContractWithConfigDetail>,
    val terminatedContracts: List<AuroreEligibleContractWithConfigDetail>
)
