/*
 * Holds one contract joined with its matching configuration: contract numbers, status and labels
 * come from the contract, and the config label and two display flags come from the config.
 */
package fr.lorveto.aurore.contractlist.interactor

import fr.lorveto.aurore.contractlist.domain.newcontractlist.ContractStatus

data class AuroreEligibleContractWithConfigDetail(
    val externalContractNumber: String,
    val internalContractNumber: String,
    val status: ContractStatus,
    val standardLabel: String,
    val customLabel: String,
    val configLabel: String,
    val shouldShowContractDetail: Boolean,
    val shouldShowWebView: Boolean
)
