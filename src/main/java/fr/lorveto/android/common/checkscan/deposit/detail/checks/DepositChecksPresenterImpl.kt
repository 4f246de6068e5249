/*
 * Turns one deposit's details from the interactor into a title and a list of check rows and passes
 * them to the view. loadChecks fetches the details in the calling thread and formats the creation
 * date into the title. It maps each check to a view model holding its label, formatted amount,
 * status title and icon, cached image and cmc7. The network exception type caught here is
 * converted by the ErrorProvider and shown instead, while any other exception propagates to the
 * caller.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositDetailImageViewModel
import fr.lorveto.android.common.checkscan.deposit.DepositStatus
import fr.lorveto.core.checkscan.DepositCheck
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException

class DepositChecksPresenterImpl(
    private val view: DepositChecksView,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources,
    private val imagesCache: CheckImageCache,
    private val interactor: CheckScanInteractor
) : ChecksPresenter {

    override fun loadChecks(depositId: Int) {
        try {
            // Inside with, deposit and checks refer to the fetched details; on the right of the
            // next assignment, checks is still the details' list because the new local is not in
            // scope in its own initializer.
            with(interactor.getDepositDetails(depositId)) {
                val title = resources.getString(
                    StringResources.deposit_creation_date,
                    dateFormatter.formatDateWithHourMinuteNullable(deposit.creationDate)
                )
                val checks = checks.mapIndexed { index, check ->
                    val status = DepositStatus.fromStatusCode(check.statusCode)
                    CheckScanDepositDetailImageViewModel(
                        checkLabel(check, index),
                        currencyFormatter.formatCurrency(check.amount),
                        status.statusTitle,
                        status.statusIcon,
                        imagesCache.getImage(
                            depositId,
                            check.cmc7
                        ),
                        check.cmc7
                    )
                }
                // Reached only if fetching, formatting and every image lookup succeeded, so the
                // view never gets a partial list.
                view.showChecks(title, checks)
            }
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * Uses the check number only when it consists entirely of digits, e.g. "1234567"; an empty or
     * non-numeric number falls back to the 1-based position, so the check at index 2 is labelled
     * with position 3.
     */
    private fun checkLabel(
        check: DepositCheck,
        index: Int
    ) = if (Regex("\\d+").matches(check.checkNumber)) {
        resources.getString(StringResources.checkNumberLabel, check.checkNumber)
    } else {
        resources.getString(StringResources.checkPositionLabel, index + 1)
    }
}
