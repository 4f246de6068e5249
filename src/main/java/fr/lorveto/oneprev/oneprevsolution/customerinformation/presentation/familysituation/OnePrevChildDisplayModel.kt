/*
 * Child form fields as display strings; every field defaults to null, including the birth-date
 * error text.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

data class OnePrevChildDisplayModel(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: String? = null,
    val relativeLink: String? = null,
    val errorMessage: String? = null
)
