package fr.lorveto.econsentement.cosignatories.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Cosignatories display.
 *
 */
interface CosignatoriesView {

    /**
     * Specifies the cosignatories that signed and show them in the view.
     *
     * @param cosignatories SignProcessSignedCosignatoriesViewModel
     */
    fun showSignedCosignatories(cosignatories: SignProcessSignedCosignatoriesViewModel)

    /**
     * Specifies the cosignatories that have not signed yet and show them in the view.
     *
     * @param cosignatories SignProcessPendingCosignatoriesViewModel
     */
    fun showPendingCosignatories(cosignatories: SignProcessPendingCosignatoriesViewModel)

    /**
     * Displays error.
     *
     * @param error ErrorDisplayModel
     */
    fun showError(error: ErrorDisplayModel)
}
