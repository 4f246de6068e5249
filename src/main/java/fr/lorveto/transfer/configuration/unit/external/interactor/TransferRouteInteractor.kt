/*
 * Resolves the transfer route for the currency the user picks and records the outcome in the
 * shared in-memory states. A euro choice, or a route reported as not foreign, only replaces the
 * currency code in ExternalTransferState. A foreign route stores its amounts and extra data in
 * InternationalTransferState and InMemoryAdditionalDataRepository, and parks the currency in
 * foreignCurrencyToConfirm for confirmation. Failures go to the error presenter. The form amount
 * and both account ids must already be in TransferFormData.
 */
package fr.lorveto.transfer.configuration.unit.external.interactor

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferResult
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteConfigurationBase
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteMapper
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferErrorPresenter
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferState
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferState
import java.math.BigDecimal
import java.math.RoundingMode

class TransferRouteInteractor(
    private val transferRouteFacade: TransferRouteMapper,
    private val externalInMemoryRepository: ExternalTransferState,
    private val configurationInMemoryRepository: TransferFormData,
    private val internationalConfigurationInMemoryRepository: InternationalTransferState,
    private val additionalDataInMemoryRepository: InMemoryAdditionalDataRepository,
    private val presenter: ExternalTransferErrorPresenter
) {

    fun updateTransferRoute(currency: String, numberDecimal: Int) {
        presenter.stopLoading()

        // The debit side is always in euro. The credit amount is the form amount rounded half up
        // to numberDecimal places, so 12.345 with 2 decimals becomes "12.35".
        val transferRouteParams = TransferRouteConfigurationBase.TransferRouteConfigurationWithCreditAmount(
            debitAccountId = configurationInMemoryRepository.debitAccountId,
            debitAccountCurrency = Currency.EURO.code,
            creditAccountId = configurationInMemoryRepository.creditAccountId,
            creditAccountCurrency = currency,
            creditAmount = configurationInMemoryRepository.amount.formatDecimal(numberDecimal)
        )
        val result = transferRouteFacade.mapRoute(transferRouteParams)
        when (result) {
            is TransferResult.ForeignTransfer -> {
                storeRouteDetails(result, numberDecimal)
                // The chosen currency is not yet written to ExternalTransferState.currency; it
                // waits in foreignCurrencyToConfirm while the form is shown.
                persistCurrency(currency)
            }
            is TransferResult.NotForeignTransfer -> {
                saveDefaultCurrency(currency)
            }
            is TransferResult.Failure -> {
                presenter.showError(result.exception)
            }
        }
    }

    fun onCurrencyChanged(currency: String, numberDecimal: Int) {
        // Euro needs no route lookup, so it is saved directly.
        if (currency == Currency.EURO.code) saveDefaultCurrency(currency)
        else updateTransferRoute(currency, numberDecimal)
    }

    private fun persistCurrency(currency: String) {
        externalInMemoryRepository.foreignCurrencyToConfirm = currency
        presenter.showForm()
    }

    private fun saveDefaultCurrency(currency: String) {
        // Only the code changes. The country code and decimal count are kept from the previous
        // currency, so the numberDecimal passed to onCurrencyChanged is not applied here.
        externalInMemoryRepository.currency = Currency(
            code = currency,
            countryCode = externalInMemoryRepository.currency.countryCode,
            decimalCount = externalInMemoryRepository.currency.decimalCount
        )
        presenter.startLoading()
    }

    private fun storeRouteDetails(foreignTransfer: TransferResult.ForeignTransfer, decimalCount: Int) {
        additionalDataInMemoryRepository.additionalDataToDisplay = foreignTransfer.additionalData
        additionalDataInMemoryRepository.beneficiaryAdditionalData = foreignTransfer.beneficiaryAdditionalData
        // decimalCount is stored with the amounts so that later steps use the same scale as the
        // rounded credit amount sent in the route request. routeCode comes from the current
        // currency's country code, not from the route result.
        internationalConfigurationInMemoryRepository.apply {
            creditCurrency = foreignTransfer.creditCurrency
            creditAmount = foreignTransfer.creditAmount
            debitAmount = foreignTransfer.debitAmount
            fees = foreignTransfer.exchangeRate
            this.decimalCount = decimalCount
            routeCode = externalInMemoryRepository.currency.countryCode
            beneficiaryName = foreignTransfer.routeCode
            feeIncluded = foreignTransfer.isCountryCurrency
            exchangeRate = foreignTransfer.fees
        }
    }

    private fun BigDecimal.formatDecimal(scale: Int) = setScale(scale, RoundingMode.HALF_UP).toString()
}
