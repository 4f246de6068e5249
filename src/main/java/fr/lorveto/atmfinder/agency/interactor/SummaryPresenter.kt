/*
 * Presents summary results, with separate entry points for success and failure.
 */
package fr.lorveto.atmfinder.agency.interactor

interface SummaryPresenter {
    fun presentSummary(result: AgencySummaryInteractor.SummaryResult)
    fun presentSummaryFailure(result: AgencySummaryInteractor.SummaryResult)
}
