/*
 * Display operations the presenter drives: loader, error, empty state, list and message.
 */
package fr.valtalia.gedeo.inquiry.infrastructure

interface InquiryView {
    fun showLoader()
    fun showError(reason: String?)
    fun showEmptyState()
    fun showInquiries(inquiries: List<InquiryViewModel>)
    fun showMessage(contrat: String)
}
