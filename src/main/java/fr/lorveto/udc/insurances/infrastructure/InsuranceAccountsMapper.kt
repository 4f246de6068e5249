/*
 * Turns eligible insurance contracts into display rows for the insurances screen.
 * buildInsuranceAccounts groups the list by contract status, sorts each group and passes every
 * contract through toDisplayModel. toDisplayModel picks a title, masks the contract number, and
 * adds a status badge and a caption where they apply. All text comes from the injected Resources.
 */
package fr.lorveto.udc.insurances.infrastructure

import android.content.res.Resources
import fr.lorveto.aurore.contractlist.domain.newcontractlist.ContractStatus
import fr.lorveto.aurore.contractlist.interactor.AuroreEligibleContractWithConfigDetail as EligibleContractWithConfigDetail
import fr.lorveto.designsystem.components.lists.ButtonVariant
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.udc.UdcDrawables
import fr.lorveto.udc.UdcStrings

class InsuranceAccountsMapper(
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val resources: Resources,
) {

    fun toDisplayModel(contract: EligibleContractWithConfigDetail): UiState.InsuranceAccountDisplayModel {
        // Falls back through the labels and skips blank ones: a standardLabel of "  " with a
        // customLabel of "Home" gives "Home". If all three are blank, the title is configLabel as
        // it is.
        val title = with(contract) {
            standardLabel
                .ifBlank { customLabel }
                .ifBlank { configLabel }
        }
        val description = accountNumberFormatter.formatWithPattern(contract.externalContractNumber)

        val status = when (contract.status) {
            ContractStatus.TEMPORARY -> {
                val text = resources.getString(UdcStrings.insurancesStatusTemporary)
                ButtonVariant.PrimaryAlternative(text, state = StatusType.WARNING)
            }
            ContractStatus.TERMINATED -> {
                val text = resources.getString(UdcStrings.insurancesStatusTerminated)
                ButtonVariant.PrimaryAlternative(text, state = StatusType.ERROR)
            }
            // Normal contracts get no badge, so the row shows only the title and the description.
            ContractStatus.NORMAL -> null
        }

        // The not-online caption is attached only when shouldShowContractDetail is false.
        val caption = if (contract.shouldShowContractDetail) {
            null
        } else {
            UiState.CaptionDisplayModel(
                text = resources.getString(UdcStrings.insurancesStatusNotOnline),
                icon = UdcDrawables.icon
        )
       }

        return UiState.InsuranceAccountDisplayModel(title, description, caption, status)
    }

    fun buildInsuranceAccounts(contracts: List<EligibleContractWithConfigDetail>): List<UiState.InsuranceAccountDisplayModel> {
        val temporary = contracts
            .filter { it.status == ContractStatus.TEMPORARY }
            .sortedBy { it.standardLabel }
        val normal = contracts
            .filter { it.status == ContractStatus.NORMAL }
            .sortedBy { it.standardLabel }
        val terminated = contracts
            .filter { it.status == ContractStatus.TERMINATED }
            .sortedBy { it.standardLabel }

        // Rows come out as normal, then temporary, then terminated contracts. Each group is
        // ordered by standardLabel, not by the fallback title, and duplicates are kept.
        return normal.map { toDisplayModel(it) } +
                temporary.map { toDisplayModel(it) } +
                terminated.map { toDisplayModel(it) }
    }
}
