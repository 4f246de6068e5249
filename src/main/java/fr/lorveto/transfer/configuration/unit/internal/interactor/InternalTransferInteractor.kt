/*
 * Runs the flow of the internal transfer form. Each input change is written to the shared
 * TransferFormData and then re-checked for submission. InternalTransferPresenter renders the
 * result, and TransferRoutePresenter receives the submit state. initialise must run first: it
 * shows the stored values with today as the earliest allowed date and resolves the selected
 * accounts when the permanent transfer feature is not hidden. It then updates the submit state and
 * hides the loader.
 */
package fr.lorveto.transfer.configuration.unit.internal.interactor

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferPresenter
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class InternalTransferInteractor(
    private val initialisationRepository: TransferInitRepository,
    private val inMemoryRepository: TransferFormData,
    private val presenter: InternalTransferPresenter,
    private val configurationPresenter: TransferRoutePresenter,
    private val clock: Clock,
    private val featureFlipper: FeatureFlipper
) {

    fun initialise() {
        presenter.showTransfer(
            inMemoryRepository.amount,
            inMemoryRepository.transferDate,
            inMemoryRepository.reason,
            LocalDate.now(clock),
            inMemoryRepository.maximumAllowedTransferDate
        )

        // When the flag is hidden, the account lookup is skipped entirely and no permanent
        // description is shown.
        if (!featureFlipper.isHidden(FeatureFlag.PERMANENT_TRANSFER)) {
            val accounts = initialisationRepository.creditAccounts
            // A missing list or an unmatched account id calls navigateToParent and returns early,
            // so neither updateSubmitState nor hideLoader runs on that path.
            if (accounts == null) {
                presenter.navigateToParent()
                return
            }
            val creditAccount = accounts.find {
                it.accountId == inMemoryRepository.creditAccountId
            }
            if (creditAccount == null) {
                presenter.navigateToParent()
                return
            }

            val debitAccounts = initialisationRepository.debitAccounts
            if (debitAccounts == null) {
                presenter.navigateToParent()
                return
            }
            val debitAccount = debitAccounts.find {
                it.accountId == inMemoryRepository.debitAccountId
            }
            if (debitAccount == null) {
                presenter.navigateToParent()
                return
            }
            // isDisabled is checked separately from isHidden, so a feature that is visible but
            // disabled still reaches this call, with true as the flag.
            presenter.showPermanentTransferDescription(
                creditAccount,
                debitAccount,
                featureFlipper.isDisabled(FeatureFlag.PERMANENT_TRANSFER)
            )
        }

        updateSubmitState()
        presenter.hideLoader()
    }

    fun onAmountChanged(amount: BigDecimal) {
        inMemoryRepository.amount = amount
        updateSubmitState()
    }

    fun onReasonChanged(reason: String) {
        inMemoryRepository.reason = reason
        updateSubmitState()
    }

    /**
     * Unlike amount and reason changes, a date change also refreshes the displayed date text
     * before the submit check.
     */
    fun onTransferDateChanged(transferDate: LocalDate) {
        inMemoryRepository.transferDate = transferDate
        presenter.showTransferDate(transferDate)
        updateSubmitState()
    }

    /**
     * The form counts as submittable only when the amount is above zero and the reason contains a
     * non-whitespace character; in that case stopLoading is called, otherwise startLoading. For
     * example, an amount of 0 or a reason of "  " leads to startLoading.
     */
    private fun updateSubmitState() {
        if (inMemoryRepository.amount > BigDecimal.ZERO
            && inMemoryRepository.reason.isNotBlank()
        ) {
            configurationPresenter.stopLoading()
        } else {
            configurationPresenter.startLoading()
        }
    }
}
