package fr.lorveto.android.common.phonenumber.adding

/**
 * Confirmation screen that the phone number flow opens once a number is saved or validated: its
 * title and description string ids (0 when there is no description) and whether it shows the
 * key pass enrolment offer.
 */
data class NavigationDestination(
    val titleId: Int,
    val descriptionId: Int,
    val showsEnrollment: Boolean
)
