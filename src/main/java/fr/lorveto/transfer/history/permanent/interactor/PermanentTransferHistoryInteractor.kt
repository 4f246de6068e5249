/*
 * Decides how the permanent transfer history is shown, based on the PERMANENT_TRANSFER_PRO feature
 * state, with dispatchByFeatureFlag as the entry point. The enabled state renders straight from
 * the restitution repository. The hidden state first loads the transfer history and renders only
 * when no credit or debit account is a pro account. Results go to the permanent presenter and
 * failures go to the error presenter.
 */
package fr.lorveto.transfer.history.permanent.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppResult
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorPresenter
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryPresenter
import fr.lorveto.transfer.history.transferhistory.repository.TransferHistoryRepositoryApi

class PermanentTransferHistoryInteractor(
    private val permanentTransferInfoRepository: RestitutionVppRepository,
    private val transferInitRepository: TransferHistoryRepositoryApi,
    private val permanentPresenter: PermanentHistoryPresenter,
    private val errorPresenter: PermanentHistoryErrorPresenter,
    private val featureFlipper: FeatureFlipper
) {
    fun renderTransferInfo() {
        when (val result = permanentTransferInfoRepository.loadRestitution()) {
            is RestitutionVppResult.Success -> result.permanentTransferInformation.permanentTransfers?.let {
                permanentPresenter.displayPermanentTransfers(it)
            }
            is RestitutionVppResult.FailureWithError -> errorPresenter.showErrorMessage(result.errorCode)
            is RestitutionVppResult.Empty -> errorPresenter.onGenericError()
        }.exhaustive
    }

    fun refreshTransferInfo() {
        if (hasNoPendingTransfers()) {
            renderTransferInfo()
        } else {
            permanentPresenter.onLoadError()
        }
    }

    /**
     * True only when neither account list has a pro account; for example, one pro debit account
     * makes it false, so refreshTransferInfo calls onLoadError.
     */
    fun hasNoPendingTransfers(): Boolean {
        val transferInfo = transferInitRepository.loadTransferHistory()
        val hasProInCredit = transferInfo.creditAccounts.any { it.isProAccount }
        val hasProInDebit = transferInfo.debitAccounts.any { it.isProAccount }
        return !hasProInCredit && !hasProInDebit
    }

    fun dispatchByFeatureFlag() {
        try {
            when (featureFlipper.resolveState(FeatureFlag.PERMANENT_TRANSFER_PRO)) {
                FeatureState.HIDDEN -> refreshTransferInfo()
                FeatureState.ENABLED -> renderTransferInfo()
                FeatureState.DISABLED -> errorPresenter.onGenericError()
            }
        } catch (exception: BnpNetworkException) {
            errorPresenter.onGenericError()
        }
    }
}
