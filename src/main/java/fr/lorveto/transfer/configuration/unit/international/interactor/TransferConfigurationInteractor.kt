/*
 * Drives the international transfer form by sending a route request, storing the mapped result in
 * the shared stores, and triggering the follow-up displays. refreshTransferRoute builds the
 * request through the currency change delegate and maps it. On a foreign transfer it writes
 * amounts, currency, rate data and additional data before presenting anything, because the
 * exchange-rate and fees delegates read those values back from the same stores. The two present
 * methods only switch presenter visibility on the side that was last edited.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.infrastructure.TransferResult
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferDirection
import fr.lorveto.transfer.configuration.unit.international.infrastructure.TransferState

class TransferConfigurationInteractor(
	private val internationalInMemoryRepository: InternationalTransferState,
	private val internationalInMemoryCandidateRepository: TransferState,
	private val additionalDataInMemoryRepository: InMemoryAdditionalDataRepository,
	private val presenter: InternationalTransferPresenter,
	private val feesDelegateInteractor: FeesDelegateInteractor,
	private val currencyChangeDelegateInteractor: CurrencyChangeDelegateInteractor,
	private val exchangeRateDelegateInteractor: ExchangeRateDelegateInteractor,
	private val transferRouteFacade: TransferRouteMapper,
) {

	/**
	 * Only CREDIT hides; DEBIT and any other value show.
	 */
	fun presentAmountTitle() {
		when (internationalInMemoryCandidateRepository.lastUpdatedAccount) {
			TransferDirection.CREDIT -> presenter.hideRetry()
			else -> presenter.showRetry()
		}
	}

	fun presentAmountHint() {
		when (internationalInMemoryCandidateRepository.lastUpdatedAccount) {
			TransferDirection.CREDIT -> presenter.hideProgress()
			else -> presenter.showProgress()
		}
	}

	fun refreshTransferRoute() {
		// The candidate decimal count, set when a currency is selected, fixes how the sent amount
		// is rounded.
		val transferConfiguration = currencyChangeDelegateInteractor.buildConfiguration(internationalInMemoryCandidateRepository.decimalCount)
		when (val result: TransferResult = transferRouteFacade.mapRoute(transferConfiguration)) {
			is TransferResult.ForeignTransfer -> {
				internationalInMemoryRepository.creditCurrency = result.creditCurrency
				internationalInMemoryRepository.creditAmount = result.creditAmount
				internationalInMemoryRepository.debitAmount = result.debitAmount
				internationalInMemoryRepository.fees = result.exchangeRate
				internationalInMemoryRepository.exchangeRate = result.fees
				internationalInMemoryRepository.feeIncluded = result.isCountryCurrency
				internationalInMemoryRepository.beneficiaryName = result.routeCode
				// The candidates are overwritten with the mapped amounts, so the next request
				// starts from the values just presented.
				internationalInMemoryCandidateRepository.creditAmountCandidate = result.creditAmount
				internationalInMemoryCandidateRepository.debitAmountCandidate = result.debitAmount
				additionalDataInMemoryRepository.additionalDataToDisplay = result.additionalData
				additionalDataInMemoryRepository.beneficiaryAdditionalData = result.beneficiaryAdditionalData
				// The debit side always uses the euro code and its decimal count, while the credit
				// side uses the candidate decimal count rather than a value from the result.
				presenter.presentAmounts(result.debitAmount, Currency.EURO.code, Currency.EURO.decimalCount, result.creditAmount, result.creditCurrency, internationalInMemoryCandidateRepository.decimalCount, result.routeCode)
				// These two calls must follow the store writes above, because both delegates read
				// only from the stores.
				exchangeRateDelegateInteractor.presentExchangeRate()
				feesDelegateInteractor.presentFees()
			}
			is TransferResult.NotForeignTransfer -> presenter.hideSuccess()
			is TransferResult.Failure -> presenter.handleError(result.exception)
		}
	}
}
