/*
 * Reports a schedule loading failure, including a disabled feature.
 */
package fr.lorveto.atmfinder.agency.interactor

interface AgencySchedulePresenter {
    fun showError(it: Throwable)
}
