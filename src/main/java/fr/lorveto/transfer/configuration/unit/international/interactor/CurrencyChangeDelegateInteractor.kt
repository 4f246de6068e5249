/*
 * Builds the route request from three shared stores: account ids from the form data, the candidate
 * credit currency and last-edited side from the candidate state, and the amounts from the
 * international transfer state. The debit currency is always the euro code. Only the amount on the
 * side the user last edited is sent, rounded to the given decimal count.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteConfigurationBase
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferDirection
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState
import java.math.BigDecimal
import java.math.RoundingMode

class CurrencyChangeDelegateInteractor(
	private val internationalInMemoryRepository: InternationalTransferState,
	private val internationalInMemoryCandidateRepository: TransferState,
	private val configurationInMemoryRepository: TransferFormData,
) {

	/**
	 * DEBIT picks the debit-amount branch, and any other value falls to the credit-amount branch.
	 * Rounding is half up to numberDecimal places, so with 2 decimals 12.345 becomes 12.35 and
	 * 12.3 becomes 12.30.
	 */
	fun buildConfiguration(numberDecimal: Int): TransferRouteConfigurationBase = if (internationalInMemoryCandidateRepository.lastUpdatedAccount == TransferDirection.DEBIT)
		TransferRouteConfigurationBase.TransferRouteConfigurationWithDebitAmount(
			configurationInMemoryRepository.debitAccountId,
			Currency.EURO.code,
			configurationInMemoryRepository.creditAccountId,
			internationalInMemoryCandidateRepository.creditCurrencyCandidate,
			formatAmount(internationalInMemoryRepository.debitAmount, numberDecimal))
	else
		TransferRouteConfigurationBase.TransferRouteConfigurationWithCreditAmount(
			configurationInMemoryRepository.debitAccountId,
			Currency.EURO.code,
			configurationInMemoryRepository.creditAccountId,
			internationalInMemoryCandidateRepository.creditCurrencyCandidate,
			formatAmount(internationalInMemoryRepository.creditAmount, numberDecimal))

	// A missing amount is sent as the text "null"
	private fun formatAmount(amount: BigDecimal?, numberDecimal: Int): String =
		amount?.setScale(numberDecimal, RoundingMode.HALF_UP).toString()
}
