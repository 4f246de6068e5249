/*
 * Carries an advisor card's display data: nullable text plus boolean flags telling the view which
 * agency line and buttons to show.
 */
package fr.lorveto.android.common.contact.viewmodel

data class AdvisorViewModel(
    val iconId: Int,
    val name: String?,
    val accessibilityName: String?,
    val agency: String?,
    val phone: String?,
    val shouldDisplayAgency: Boolean,
    val shouldDisplayButtons: Boolean,
    val shouldDisplayCallButton: Boolean,
    val canWriteMessage: Boolean,
    val shouldDisplayCreateAppointmentButton: Boolean
)
