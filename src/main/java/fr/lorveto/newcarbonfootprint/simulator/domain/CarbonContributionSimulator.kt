/*
 * Converts contribution amounts between euros and kilograms using a loaded coefficient. It keeps
 * the donation's amounts, project, bank details and transaction identifiers in one shared
 * in-memory store, and turns them into display text. Every setter here writes to that single
 * store, so buildDonationSummary only reflects what convertAmount, saveProject and saveRib wrote
 * before it was called. importDonationInit fills the note that getCurrentStatusText later returns,
 * and only when the status checker allows activation. Repository results are turned into null,
 * booleans or domain states rather than passed through.
 */
package fr.lorveto.newcarbonfootprint.simulator.domain

import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.newcarbonfootprint.simulator.data.CoeffCompensationRepository
import fr.lorveto.newcarbonfootprint.simulator.data.CoeffResult
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInitRepository
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRepository
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionResult
import fr.lorveto.newcarbonfootprint.simulator.data.InitResult
import fr.lorveto.sharerib.detail.domain.FullRib

class CarbonContributionSimulator(
    private val repository: CoeffCompensationRepository,
    private val inMemoryRepository: ContributionInMemory,
    private val donationInitRepository: ContributionInitRepository,
    private val donationValidateRepository: ContributionRepository,
    private val keypassRewriteStatusFacade: StatusChecker,
) {
    /**
     * Returns -1 and stores nothing when no coefficient loads. With a coefficient of 3, an amount
     * of 10 in Euro returns 30 and stores count=10 and size=30. An amount of 10 in Kilogram
     * returns 3 by integer division and stores count=3 and size=10.
     */
    fun convertAmount(amount: Int, unit: ContributionAmountUnit): Int {
        val coeff = repository.loadCoeffValue() ?: return -1
        return when (unit) {
            is ContributionAmountUnit.Euro -> {
                val result = coeff * amount
                storeAmountInKg(amount)
                storeAmountInEuro(result)
                result
            }
            else -> {
                val result = amount / coeff
                storeAmountInKg(result)
                storeAmountInEuro(amount)
                result
            }
        }
    }

    /**
     * Formats with the default locale, then swaps any dot for a comma, so 12 gives "12,00".
     */
    fun formatEuro(value: Int): String {
        return "%.2f".format(value.toFloat()).replace(".", ",")
    }
    fun formatKilograms(value: Int): String {
        // Divides by 1000 before formatting, so 1500 gives "1,5".
        return "%.1f".format(value.toFloat() / KG_DIVIDER).replace(".", ",")
    }
    fun getCurrentStatusText(): String? = if (keypassRewriteStatusFacade.isActivationAllowed()) {
        inMemoryRepository.note
    } else {
        null
    }
    fun getCarbonCoefficient(): CarbonContributionCoefficient? = when (val result = repository.loadCoeff()) {
        CoeffResult.Unavailable -> null
        is CoeffResult.Success -> result.carbonContributionCoefficient
    }

    /**
     * The amount is formatted from count and the equivalent from size, so the text depends on
     * which unit convertAmount received. Missing bank details yield null fields.
     */
    fun buildDonationSummary(): DonationSummary {
        return DonationSummary(
            amount = formatEuro(inMemoryRepository.count),
            accountName = inMemoryRepository.detail?.owner?.ownerName,
            accountLabel = inMemoryRepository.detail?.rib?.accountLabel,
            accountNumber = inMemoryRepository.detail?.rib?.accountNumber,
            projectName = inMemoryRepository.reference,
            projectID = inMemoryRepository.label,
            amountEquivalent = formatKilograms(inMemoryRepository.size)
        )
    }

    /**
     * Stores the identifiers only on success; any other result leaves the store untouched and
     * returns false.
     */
    fun importDonationInit(): Boolean {
        val result = donationInitRepository.loadInit()
        return if (result is InitResult.Success) {
            inMemoryRepository.comment = result.scaId
            inMemoryRepository.note = result.transactionID
            true
        } else {
            false
        }
    }

    private fun storeAmountInKg(value: Int) { inMemoryRepository.count = value }
    private fun storeAmountInEuro(value: Int) { inMemoryRepository.size = value }
    fun saveProject(projectName: String, projectId: String) {
        inMemoryRepository.reference = projectName
        inMemoryRepository.label = projectId
    }

    fun saveRib(rib: FullRib) {
        inMemoryRepository.detail = rib
    }

    fun getDonationValidationState(): DonationValidationState {
        val result = donationValidateRepository.loadContribution()
        return when (result) {
            is ContributionResult.Accepted -> DonationValidationState.Validated
            is ContributionResult.Failed -> DonationValidationState.Unvalidated
            is ContributionResult.Rejected -> DonationValidationState.Invalid
        }
    }

    companion object {
        private const val KG_DIVIDER = 1000
    }
}
