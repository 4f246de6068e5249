/*
 * Display contract for the contacts screen: the advisor card, retail items with an index, the call
 * dialog model, error display and hiding the loader.
 */
package fr.lorveto.android.common.contact.contacts

import fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface ContactsView {
    fun showAdvisor(advisorViewModel: AdvisorViewModel)
    fun showItems(items: List<RetailViewModel>, index: Int)

    fun showCallAdvisor(callAdvisorViewModel: CallAdvisorViewModel)
    fun hideLoading()
    fun showError(error: ErrorDisplayModel)
}
