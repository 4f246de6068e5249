/*
 * Closed set of three row types for a retail contact list, so a when over RetailViewModel can be
 * exhaustive without an else branch.
 */
package fr.lorveto.android.common.contact.viewmodel

sealed class RetailViewModel {

    /**
     * Phone and mail default to null when omitted.
     */
    data class RetailAgencyViewModel(
            val name: String?,
            val address: String?,
            val phone: String? = null,
            val mail: String? = null
    ) : RetailViewModel()

    data class RetailAdvisorViewModel(
            val advisorName: String,
            val phone: String? = null,
            val mail: String? = null
    ) : RetailViewModel()

    data class RetailHeaderViewModel(val title: String) : RetailViewModel()
}
