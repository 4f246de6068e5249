/*
 * Personal details for display; names are required, contact and birth fields optional.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation

data class PersonalInformationViewStateDisplayModel(
    val firstName: String,
    val lastName: String,
    val birthDate: String?,
    val address: String?,
    val phoneNumber: String?,
    val mailAddress: String?
)
