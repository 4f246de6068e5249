/*
 * Loads a transfer request by id and copies its data into the shared PispTransferState. It then
 * picks the debtor account, either directly or through a selection list, depending on the customer
 * journey. handleChargeBearer reuses the stored request id and the selected account, so a
 * successful handleTransferRequest must come first. All output goes through TransferPresenter.
 */
package fr.lorveto.pisp.account.interactor

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.account.domain.CustomerJourney
import fr.lorveto.pisp.account.domain.TransferRequest
import fr.lorveto.pisp.account.infrastructure.TransferPresenter
import fr.lorveto.pisp.account.repository.account.TransferRequestAccountRepository
import fr.lorveto.pisp.account.repository.account.TransferRequestAccountResult
import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerRepository2
import fr.lorveto.pisp.account.repository.accountchargebearer.AccountChargeBearerResult

class TransferInteractor(
    private val inMemoryStore: PispTransferState,
    private val accountRepository: TransferRequestAccountRepository,
    private val chargeBearerRepository: AccountChargeBearerRepository2,
    private val presenter: TransferPresenter
) {

    fun handleTransferRequest(transferRequestId: String?) {
        // A null id shows failure and returns before any lookup. Otherwise the id is stored, and
        // the lookup reads it back from the store.
        transferRequestId?.let {
            inMemoryStore.transferRequestId = it
        } ?: presenter.showFailure().also { return }

        val transferRequest =
            accountRepository.findTransferRequestAccount(inMemoryStore.transferRequestId)

        // On success the store is filled first, and the request is then routed by journey.
        if (transferRequest is TransferRequestAccountResult.Success) {
            populateResponse(transferRequest.pispTransferRequestAccountEntity)
            handleFlowType(transferRequest.pispTransferRequestAccountEntity)
        } else if (transferRequest is TransferRequestAccountResult.FailureWithRedirection) {
            // The redirect URL is kept in sourceId before not-found is shown.
            inMemoryStore.sourceId = transferRequest.errorRedirectionUrl
            presenter.showNotFound()
        } else if (transferRequest is TransferRequestAccountResult.Unavailable) {
            presenter.showFailure()
        }
    }

    /**
     * The request id and the account identification both come from the store, so this needs a
     * prior successful transfer request and a selected account. For example, after a
     * single-account journey the default account's identification is sent.
     */
    fun handleChargeBearer(chargeBearer: String) {
        val chargeBearerResult = chargeBearerRepository.fetchChargeBearer(
            requestId = inMemoryStore.transferRequestId,
            accountId = inMemoryStore.debtorAccountSelected.identification,
            chargeBearer = chargeBearer
        )

        // Any other result type leaves the screen unchanged.
        if (chargeBearerResult is AccountChargeBearerResult.Success) {
            presenter.showTransferCharge(chargeBearerResult.pispTransferCharge.amount)
        } else if (chargeBearerResult is AccountChargeBearerResult.Failure) {
            presenter.showFailure()
        }
    }

    /**
     * F1 and F3 always take the single-account path. F2 and NF go through handleMultiAccount,
     * which can still fall back to it.
     */
    private fun handleFlowType(response: TransferRequest) {
        when (response.customerJourney) {
            CustomerJourney.F1 -> handleSingleAccount(response)
            CustomerJourney.F3 -> handleSingleAccount(response)
            CustomerJourney.F2 -> handleMultiAccount(response)
            CustomerJourney.NF -> handleMultiAccount(response)
        }
    }

    // Selection is needed with several accounts, or for a "VIN" transfer whose charge bearer is still open.
    private fun requiresAccountSelection(response: TransferRequest): Boolean {
        // Two accounts return true at once. One account with no charge bearer, type "VIN" and two
        // available bearers also returns true; with only one bearer it returns false.
        if (response.debtorAccounts.size > 1) return true
        if (response.chargeBearer.isNullOrEmpty() && response.transferType == "VIN" && response.chargeBearerAvailable.size > 1) return true
        return false
    }

    private fun handleSingleAccount(response: TransferRequest) {
        // The first account flagged default wins, otherwise the first in the list; an empty
        // debtorAccounts list makes first() throw. This path only hides progress and shows no
        // account.
        inMemoryStore.debtorAccountSelected = response.debtorAccounts.firstOrNull { it.default }
            ?: response.debtorAccounts.first()

        presenter.hideProgress()
    }

    private fun handleMultiAccount(response: TransferRequest) {
        if (requiresAccountSelection(response)) {
            // Only this path stores the full list that AccountSelectionInteractor later reads and
            // matches by label.
            inMemoryStore.debtorAccounts = response.debtorAccounts
            inMemoryStore.debtorAccountSelected =
                response.debtorAccounts.firstOrNull { it.default }
                    ?: response.debtorAccounts.first()

            presenter.showCreditorDetails(
                creditorName = response.creditorName,
                amount = response.instructedAmount.amount,
                chargeBearerAvailable = response.chargeBearerAvailable
            )
            // This must run after the selection is stored, because showAccountList renders
            // inMemoryStore.debtorAccountSelected.
            showAccountList()
        } else {
            handleSingleAccount(response)
        }
    }

    private fun populateResponse(response: TransferRequest) {
        inMemoryStore.traceId = response.flowId
        inMemoryStore.amount = response.instructedAmount.amount
        inMemoryStore.amountCurrency = response.instructedAmount.currency
        inMemoryStore.beneficiaryName = response.creditorName
        inMemoryStore.beneficiaryAccount = response.creditorAccount
        inMemoryStore.transferDate = response.transferDate
        inMemoryStore.reason = response.reason
        // The backup redirection URL goes into sourceLabel. The primary URL reaches sourceId only
        // on FailureWithRedirection.
        inMemoryStore.sourceLabel = response.errorRedirectionUrlBackup
        inMemoryStore.chargeTotal = response.chargeBearerAmount.amount
        inMemoryStore.currencySymbol = response.chargeBearerAmount.currency
    }

    /**
     * AccountEntryPoint.showAccounts calls this, so it can show the current selection again after
     * AccountSelectionInteractor changes debtorAccountSelected.
     */
    fun showAccountList() {
        presenter.showDebtorAccount(debtorAccount = inMemoryStore.debtorAccountSelected)
    }

    companion object {}
}
