/*
 * Loads contracts and their configuration, joins them by rpsCode and splits the joined list into
 * pending and terminated contracts. Each show method passes loadContracts a callback that picks
 * which presenter call to make. If either load fails, the callback never runs and the presenter
 * hides content instead.
 */
package fr.lorveto.aurore.contractlist.interactor

import fr.lorveto.aurore.contractlist.domain.newcontractlist.AuroreNewContract
import fr.lorveto.aurore.contractlist.domain.newcontractlist.ContractStatus
import fr.lorveto.aurore.contractlist.domain.vcdconfig.AuroreContractConfig
import fr.lorveto.aurore.contractlist.infrastructure.ContractListPresenter
import fr.lorveto.aurore.contractlist.repository.newcontractlist.ContractListResult
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ConfigResult
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigRepository

class ContractListInteractor(
    private val newRepository: NewContractListRepository,
    private val configRepository: ContractConfigRepository,
    private val presenter: ContractListPresenter
) {

    fun loadContracts(onLoaded: (AuroreAllEligibleContractsWithConfigDetail) -> Unit) {
        val newContractsResult = newRepository.loadContractList()
        val configResult = configRepository.loadConfig()

        // Both loads are requested before this check, and a failure of either one skips the join
        // entirely.
        if (newContractsResult is ContractListResult.Success && configResult is ConfigResult.Success) {
            val eligibleContracts = combineContracts(newContractsResult.contracts, configResult.config)
            // Anything whose status is not TERMINATED counts as pending, so each joined contract
            // lands in exactly one of the two lists.
            val contracts = AuroreAllEligibleContractsWithConfigDetail(
                pendingContracts = eligibleContracts.filterNot { it.status == ContractStatus.TERMINATED },
                terminatedContracts = eligibleContracts.filter { it.status == ContractStatus.TERMINATED }
            )
            onLoaded(contracts)
        } else {
            presenter.hideContent()
        }
    }

    fun combineContracts(
        contracts: List<AuroreNewContract>,
        configs: List<AuroreContractConfig>
    ): List<AuroreEligibleContractWithConfigDetail> {
        // Each contract takes the first config with an equal rpsCode, contracts with no match are
        // dropped, and contract order is kept. For example, contracts with rpsCode 1 and 2 and
        // configs only for 1 give a single entry.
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

    fun showPendingContracts() {
        // With no pending contracts only headers are shown. The flag tells the presenter whether
        // terminated contracts exist, but the terminated list itself is not passed.
        loadContracts { contracts ->
            if (contracts.pendingContracts.isEmpty()) {
                presenter.showHeaders(contracts.terminatedContracts.isNotEmpty())
            } else {
                presenter.showPendingContracts(contracts.pendingContracts, contracts.terminatedContracts.isNotEmpty())
            }
        }
    }

    fun showAllContracts() {
        loadContracts { contracts ->
            if (contracts.pendingContracts.isEmpty() && contracts.terminatedContracts.isEmpty()) {
                presenter.showEmptyState()
            } else {
                presenter.showContracts(contracts.pendingContracts, contracts.terminatedContracts)
            }
        }
    }
}
