/*
 * Drives the permanent-transfer setup screen. load() resolves the credit account, requests the
 * allowed periodicities and minimum start date, and then writes them into the two in-memory stores
 * and the presenter. The setters keep the stores and the screen in step as the user edits the
 * form. Changes to the amount, start date or end date end with updateConfigurationState, which
 * switches the route presenter's loading state. All form state lives in the two injected stores;
 * the interactor holds none of its own.
 */
package fr.lorveto.transfer.configuration.permanent.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.infrastructure.TransferRoutePresenter
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationPresenter
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.DateInformationResult
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.PermanentTransferDateInformationRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.ValidationMode
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.VppType
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class PermanentTransferConfigInteractor(
    private val transferDateInformationRepository: PermanentTransferDateInformationRepository,
    private val inMemoryRepository: TransferFormData,
    private val initialisationRepository: TransferInitRepository,
    private val permanentInMemoryRepository: PermanentTransferConfiguration,
    private val presenter: PermanentTransferConfigurationPresenter,
    private val configurationPresenter: TransferRoutePresenter,
    private val clock: Clock
) {

    /**
     * Calls stopLoading only when the amount is positive and the dates do not conflict: the store
     * is active, no end date is set, or the start is strictly before the end. Any other case calls
     * startLoading. For example, amount 50, inactive, with start and end both on day 5, gives
     * startLoading.
     */
    private fun updateConfigurationState() {
        if (inMemoryRepository.amount > BigDecimal.ZERO
            && (
                permanentInMemoryRepository.isActive ||
                    permanentInMemoryRepository.lastTransferDate == null ||
                    inMemoryRepository.transferDate < permanentInMemoryRepository.lastTransferDate!!
                )
        ) {
            configurationPresenter.stopLoading()
        } else {
            configurationPresenter.startLoading()
        }
    }

    /**
     * Replaces this date with today, read from the injected clock, when isAfter(today) returns false;
     * otherwise keeps this date.
     */
    private fun LocalDate.clampToToday(): LocalDate {
        val today = LocalDate.now(clock)
        val clamped = !this.isAfter(today)
        return if (clamped) today else this
    }

    /**
     * Shows the amount only if it is already positive. The first periodicity becomes the default,
     * which needs the non-empty list checked by the caller. A minimum start date of today or
     * earlier becomes today, while a later one is kept. isActive is true only when type equals 0.
     */
    private fun DateInformationResult.Success.applyConfiguration() {
        if (inMemoryRepository.amount > BigDecimal.ZERO) {
            presenter.showAmount(inMemoryRepository.amount)
        }

        permanentInMemoryRepository.periodicity = periodicityList.first()
        presenter.showPeriodicities(periodicityList)

        val computedStartDate = minStartDate.clampToToday()

        inMemoryRepository.transferDate = computedStartDate
        presenter.showStartDate(computedStartDate)

        presenter.showMinimumStartDate(computedStartDate)

        permanentInMemoryRepository.isActive = type == 0
    }

    /**
     * An empty list is reported as an error, which also keeps first() in applyConfiguration from
     * throwing.
     */
    private fun DateInformationResult.Success.handleConfigurationLoad() {
        if (periodicityList.isNotEmpty()) {
            handleEachConfiguration()
        } else {
            presenter.showGenericError()
        }
    }

    private fun DateInformationResult.Success.handleEachConfiguration() {
        applyConfiguration()

        // For any type other than 0, shows the stored reason and an empty end date whose minimum
        // is one day after the start.
        if (this.type == 0) {
            presenter.showLoader()
        } else {
            presenter.showReason(inMemoryRepository.reason)
            val minimumEndDateAsJavaLocalDate = inMemoryRepository.transferDate.plusDays(NEXT_DAY)
            presenter.showMinimumEndDate(minimumEndDateAsJavaLocalDate)
            presenter.showEndDate(null)
        }
        // Runs after applyConfiguration has set isActive and transferDate. hideLoader comes last
        // in both branches, so the loader shown for type 0 is hidden again.
        updateConfigurationState()
        presenter.hideLoader()
    }

    fun load() {
        // Replaces the stored credit id with the matching beneficiary's iban. If the list is null
        // or has no match, the id is sent unchanged.
        initialisationRepository.creditBeneficiaries?.firstOrNull { it.accountId == inMemoryRepository.creditAccountId }
            ?.let { creditAccount ->
                inMemoryRepository.creditAccountId = creditAccount.iban
            }

        // Used as an expression so that .exhaustive forces a branch for every
        // DateInformationResult case.
        when (
            val dateInfoResult = transferDateInformationRepository.requestDateInformation(
                inMemoryRepository.debitAccountId, inMemoryRepository.creditAccountId,
                ValidationMode.CREATE, VppType.AA
            )
        ) {
            is DateInformationResult.Success -> dateInfoResult.handleConfigurationLoad()
            is DateInformationResult.FailureWithError -> presenter.showError(dateInfoResult.errorCode)
            DateInformationResult.Empty -> presenter.showGenericError()
        }.exhaustive
    }

    fun setAmount(amount: BigDecimal) {
        inMemoryRepository.amount = amount
        updateConfigurationState()
    }

    fun setPeriodicity(periodicity: PermanentTransferPeriodicity) {
        permanentInMemoryRepository.periodicity = periodicity
    }

    fun setEndDate(endTransferDate: LocalDate?) {
        permanentInMemoryRepository.lastTransferDate = endTransferDate
        presenter.showEndDate(endTransferDate)
        updateConfigurationState()
    }

    fun setReason(reason: String) {
        inMemoryRepository.reason = reason
    }

    fun setStartDate(startTransferDate: LocalDate) {
        inMemoryRepository.transferDate = startTransferDate
        presenter.showStartDate(startTransferDate)
        // Drops an end date that is no longer after the new start. A start on day 10 clears an end
        // on day 10 or earlier but keeps an end on day 11.
        permanentInMemoryRepository.lastTransferDate?.let { endDate ->
            if (startTransferDate >= endDate) {
                permanentInMemoryRepository.lastTransferDate = null
                presenter.showEndDate(null)
            }
        }
        val minimumEndDateAsJavaLocalDate = startTransferDate.plusDays(NEXT_DAY)
        presenter.showMinimumEndDate(minimumEndDateAsJavaLocalDate)
        updateConfigurationState()
    }

    companion object {
        /**
         * Days added to a start date to get the earliest allowed end date.
         */
        private const val NEXT_DAY = 1L
    }
}
