/*
 * Operations a presenter uses to render the summary, toggle submit and hide the loader.
 */
package fr.lorveto.smartcontestation.configuration.summary.infrastructure

interface SummaryView {
    fun renderSummary(summaryVM: SummaryViewModel)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun hideLoader()
}
