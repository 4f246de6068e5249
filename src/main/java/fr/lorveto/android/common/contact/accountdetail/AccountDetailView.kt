/*
 * Receives the header text, rewritten message HTML, an error display model and the loading state.
 */
package fr.lorveto.android.common.contact.accountdetail

import fr.lorveto.shared.error.ErrorDisplayModel

interface AccountDetailView {

    fun showHeader(subject: String, date: String)
    fun showContent(content: String)
    fun showError(error: ErrorDisplayModel)
    fun showLoading()

}
