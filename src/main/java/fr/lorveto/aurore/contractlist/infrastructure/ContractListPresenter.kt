/*
 * Turns eligible contracts and their config into contract list rows and pushes them to the view.
 * Each public method assembles one full list and replaces the view's content through showItems, or
 * empties it through clearItems. Contracts pass through mapContracts, which resolves the shown
 * name, formats the external number, builds a status label for non-NORMAL contracts, decides how
 * details open, then sorts by name. The builder supplies status colours and extra rows, and
 * callers decide which screen state applies.
 */
package fr.lorveto.aurore.contractlist.infrastructure

import android.content.res.Resources
import fr.lorveto.aurore.AuroreStrings
import fr.lorveto.aurore.contractlist.domain.newcontractlist.ContractStatus
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem.ContractDetailType
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem.ContractItem
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem.ContractStatusLabel
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem.ContractsFooter
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem.PendingContractsHeader
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem.TerminatedContractsHeader
import fr.lorveto.aurore.contractlist.interactor.AuroreEligibleContractWithConfigDetail as EligibleContractWithConfigDetail
import fr.lorveto.shared.android.StringResources

class ContractListPresenter(private val resources: Resources,
                            private val builder: ContractListBuilder,
                            private val view: ContractListView) {


    /**
     * Returns null for NORMAL contracts, so getStatusLabel is never reached with NORMAL from here.
     */
    private fun buildStatus(contract: EligibleContractWithConfigDetail): ContractStatusLabel? {
        return if (contract.status != ContractStatus.NORMAL) {
            ContractStatusLabel(
                    statusContent = getStatusLabel(contract.status),
                    statusColor = builder.getStatusColor(contract.status)
            )
        } else {
            null
        }
    }

    /**
     * Maps the two config flags to one detail type; if both are true it throws
     * IllegalStateException, so config must never set both.
     */
    private fun resolveContractDetailType(shouldShowContractDetail: Boolean,
                                          shouldShowWebView: Boolean) = when {
        shouldShowContractDetail && !shouldShowWebView -> ContractDetailType.DETAIL
        !shouldShowContractDetail && shouldShowWebView -> ContractDetailType.WEBVIEW
        !shouldShowContractDetail && !shouldShowWebView -> ContractDetailType.NONE
        else -> error("should never show contractDetail and webView in same time")
    }


    /**
     * Takes the first label that is not blank, with whitespace-only counting as blank: standard "
     * ", custom "Home", config "Car" gives "Home"; if all three are blank the config label is
     * returned unchanged.
     */
    private fun resolveLabel(standardLabel: String, customLabel: String, configLabel: String): String =
            standardLabel.ifBlank {
                customLabel.ifBlank { configLabel }
            }


    /**
     * Calling this with NORMAL throws, which is why buildStatus filters NORMAL out first.
     */
    private fun getStatusLabel(status: ContractStatus): String =
            when (status) {
                ContractStatus.TEMPORARY -> resources.getString(AuroreStrings.temporaryContractLabel)
                ContractStatus.TERMINATED -> resources.getString(AuroreStrings.terminatedContractLabel)
                ContractStatus.NORMAL -> error("status never should be normal")
            }

    private fun mapContracts(contracts: List<EligibleContractWithConfigDetail>): List<ContractItem> =
            contracts.map {
                ContractItem(
                        contractName = resolveLabel(it.standardLabel, it.customLabel, it.configLabel),
                        externalContractNumber = resources.getString(AuroreStrings.contractNumberFormat, it.externalContractNumber),
                        internalContractNumber = it.internalContractNumber,
                        status = buildStatus(it),
                        contractDetail = resolveContractDetailType(it.shouldShowContractDetail, it.shouldShowWebView)
                )
            }.sortedWith(ContractLabelComparator())

    /**
     * Gives the terminated header only when terminated contracts exist, and an empty list
     * otherwise.
     */
    private fun buildTerminatedHeaders(haveTerminatedContract: Boolean): List<ContractListItem> =
            if (haveTerminatedContract) {
                listOf(TerminatedContractsHeader)
            } else emptyList()

    /**
     * Order: pending header, sorted pending rows, builder extras, then the terminated header if
     * any exist; terminated contracts themselves are not listed.
     */
    fun showPendingContracts(pendingContracts: List<EligibleContractWithConfigDetail>, haveTerminatedContracts: Boolean) {
        view.showItems(
                listOf(PendingContractsHeader) +
                        mapContracts(pendingContracts) +
                        builder.getExtraItems() +
                        buildTerminatedHeaders(haveTerminatedContracts)
        )
    }

    /**
     * Pending and terminated rows are mapped and sorted separately, so terminated rows always
     * follow pending ones; no terminated header appears here.
     */
    fun showContracts(pendingContracts: List<EligibleContractWithConfigDetail>,
                      terminatedContracts: List<EligibleContractWithConfigDetail>) {
        view.showItems(
                listOf(PendingContractsHeader) +
                        mapContracts(pendingContracts) +
                        mapContracts(terminatedContracts) +
                        builder.getExtraItems())
    }

    /**
     * Shows no contract rows: just header, footer and, if any exist, the terminated header.
     */
    fun showHeaders(haveTerminatedContracts: Boolean) {
        view.showItems(listOf(PendingContractsHeader, ContractsFooter) + buildTerminatedHeaders(haveTerminatedContracts))
    }

    /**
     * Same rows as showHeaders(false).
     */
    fun showEmptyState() {
        view.showItems(listOf(PendingContractsHeader, ContractsFooter))
    }

    /**
     * Empties the view rather than showing the empty-state rows.
     */
    fun hideContent() {
        view.clearItems()
    }

}
