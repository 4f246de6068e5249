/*
 * Turns a contract's cosignatory records into display models and pushes them to the view, or turns
 * a network failure into a displayable error. presentCosignatories splits the list with
 * filterSigned and filterUnsigned, maps each record to a view model, and gives each group a count
 * label from the string resources. The view receives the signed group first, then the pending
 * group, and both calls are made even when a group is empty. The class holds no state beyond its
 * injected collaborators.
 */
package fr.lorveto.econsentement.cosignatories.infrastructure

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.CosignatoryInformation
import fr.lorveto.core.entity.waitingcontracts.filterSigned
import fr.lorveto.core.entity.waitingcontracts.filterUnsigned
import fr.lorveto.econsentement.AppStrings
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Cosignatories' view presenter
 *
 * @property view CosignatoriesView
 * @property dateFormatter DateFormatter
 * @property errorPresenter ErrorProvider
 * @property resources Resources
 */
class CosignatoriesPresenter(private val view: CosignatoriesView, private val dateFormatter: DateFormatter,
                             private val errorPresenter: ErrorProvider, private val resources: Resources) {

    /**
     * Converts to pending cosignatory the specified [CosignatoryInformation]
     *
     * @param cosignatoryInformation CosignatoryInformation
     * @return SignProcessPendingCosignatoryViewModel
     */
    private fun toPendingCosignatory(cosignatoryInformation: CosignatoryInformation): SignProcessPendingCosignatoryViewModel {
        // The first and last names are joined by a single space, so "A" and "B" give "A B".
        val fullName = cosignatoryInformation.firstname + " " + cosignatoryInformation.lastname
        return SignProcessPendingCosignatoryViewModel(fullName)
    }

    /**
     * Converts to signed cosignatory the specified [CosignatoryInformation]
     *
     * @param cosignatoryInformation CosignatoryInformation
     * @return SignProcessSignedCosignatoryViewModel
     */
    private fun toSignedCosignatory(cosignatoryInformation: CosignatoryInformation): SignProcessSignedCosignatoryViewModel {
        val fullName = cosignatoryInformation.firstname + " " + cosignatoryInformation.lastname
        // When dateSignature is null the let block is skipped and orEmpty turns the null into "",
        // so an undated signature shows an empty date instead of the "signed on" label.
        val signatureDate = cosignatoryInformation.dateSignature?.let {
            resources.getString(AppStrings.signedOnDate, dateFormatter.formatSmallDate(it))
        }.orEmpty()

        return SignProcessSignedCosignatoryViewModel(
                fullName = fullName,
                signatureDate = signatureDate)
    }

    /**
     * Converts the provided cosignatory to a readable cosignatory and shows it.
     *
     * @param cosignatories List<CosignatoryInformation>
     */
    fun presentCosignatories(cosignatories: List<CosignatoryInformation>) {
        val signedCosignatories = cosignatories.filterSigned().map { toSignedCosignatory(it) }
        // The group size is passed as the format argument, so a list with no signed cosignatories
        // still gets a label, built with 0.
        val textCosignatoriesCount = resources.getString(AppStrings.signedCosignatoriesCount, signedCosignatories.size)
        view.showSignedCosignatories(SignProcessSignedCosignatoriesViewModel(textCosignatoriesCount, signedCosignatories))

        // The pending group is built the same way from the unsigned records, with names only and
        // no date.
        val pendingCosignatories = cosignatories.filterUnsigned().map { toPendingCosignatory(it) }
        val textPendingSignatories = resources.getString(AppStrings.pendingCosignatoriesCount, pendingCosignatories.size)
        view.showPendingCosignatories(SignProcessPendingCosignatoriesViewModel(textPendingSignatories, pendingCosignatories))
    }

    /**
     * Displays readable error.
     *
     * @param error BnpNetworkException
     */
    fun presentError(error: BnpNetworkException) {
        // Mapping the network exception to a display model is left entirely to the ErrorProvider.
        view.showError(errorPresenter.toError(error))
    }
}
