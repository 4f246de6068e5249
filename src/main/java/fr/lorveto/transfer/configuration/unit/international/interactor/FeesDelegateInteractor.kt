/*
 * Picks which fee display the presenter shows, reading the shared transfer state and the
 * beneficiary additional data. A stored value above zero leads to a fee display. Its form depends
 * on two flags: whether fees are included, and whether any beneficiary field is mandatory or
 * recommended. A zero or negative value shows or hides the confirmation instead.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import java.math.BigDecimal

class FeesDelegateInteractor(
	private val internationalInMemoryRepository: InternationalTransferState,
	private val presenter: InternationalTransferPresenter,
	private val additionalDataInMemoryRepository: InMemoryAdditionalDataRepository,
) {

	/**
	 * When the stored value is null, no presenter method is called at all.
	 */
	fun presentFees() {
		internationalInMemoryRepository.exchangeRate?.run {
			if (this > BigDecimal.ZERO) presentFeesByAmountSign() else presentNoFees()
		}
	}

	private fun presentFeesByAmountSign() {
		internationalInMemoryRepository.exchangeRate?.also {
			if (internationalInMemoryRepository.feeIncluded) presentCreditFees(it) else presentDebitFees(it)
		}
	}

	private fun presentCreditFees(total: BigDecimal) {
		if (hasActiveAdditionalData(additionalDataInMemoryRepository.beneficiaryAdditionalData))
			presenter.showFeesTotal(total)
		else
			presenter.showTotalFee(total)
	}

	private fun presentDebitFees(fee: BigDecimal) {
		if (hasActiveAdditionalData(additionalDataInMemoryRepository.beneficiaryAdditionalData))
			presenter.showFees(fee)
		else
			presenter.showFeeLabel(fee)
	}

	/**
	 * Only the exact route value "ACH" hides the confirmation.
	 */
	private fun presentNoFees() {
		if (internationalInMemoryRepository.beneficiaryName == "ACH")
			presenter.hideConfirmation()
		else
			presenter.showConfirmation()
	}

	/**
	 * True when at least one field is mandatory or recommended; an empty list gives false.
	 */
	private fun hasActiveAdditionalData(list: List<AdditionalDataField>) = list.any { it.isMandatory || it.isRecommended }

	companion object

}
