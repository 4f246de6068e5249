/*
 * Loads contracts and configuration and returns the contracts joined to their config by rpsCode,
 * or null when either load fails. Unlike the interactor, it neither splits by status nor talks to
 * a presenter, so callers handle the null and any grouping.
 */
package fr.lorveto.aurore.contractlist.interactor

import fr.lorveto.aurore.contractlist.domain.newcontractlist.AuroreNewContract
import fr.lorveto.aurore.contractlist.domain.vcdconfig.AuroreContractConfig
import fr.lorveto.aurore.contractlist.repository.newcontractlist.ContractListResult
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ConfigResult
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigRepository

class EligibleContractLoader(
    private val repository: NewContractListRepository,
    private val configRepository: ContractConfigRepository
) {
    /**
     * Null signals that either load failed. An empty list means both loads succeeded but no
     * contract matched a config, or there were no contracts.
     */
    fun loadContracts(): List<AuroreEligibleContractWithConfigDetail>? {
        val result = repository.loadContractList()
        val configResult = configRepository.loadConfig()

        return when {
            result is ContractListResult.Success && configResult is ConfigResult.Success -> {
                combineContracts(result.contracts, configResult.config)
            }
            else -> null
        }
    }

    fun combineContracts(
        contracts: List<AuroreNewContract>,
        configs: List<AuroreContractConfig>
    ): List<AuroreEligibleContractWithConfigDetail> {
        // A contract is kept only if some config shares its rpsCode. With duplicates, the first
        // matching config in list order wins.
        return contracts
            .mapNotNull { contract -> configs.find { it.rpsCode == contract.rpsCode }?.let { contract to it } }
            .map { (contract, config) ->
                AuroreEligibleContractWithConfigDetail(
                    externalContractNumber = contract.externalContractNumber,
                    internalContractNumber = contract.internalContractNumber,
                    status = contract.status,
                    standardLabel = contract.standardLabel,
                    customLabel = contract.customLabel,
                    configLabel = config.label,
                    shouldShowContractDetail = config.shouldShowContractDetail,
                    shouldShowWebView = config.shouldShowWebView
                )
            }
    }
}
