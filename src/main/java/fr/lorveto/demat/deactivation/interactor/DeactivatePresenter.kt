/*
 * Output port that DeactivateInteractor calls with the mapped outcome of a deactivation.
 */
package fr.lorveto.demat.deactivation.interactor

interface DeactivatePresenter {
    fun present(result: DeactivateResult)
}
