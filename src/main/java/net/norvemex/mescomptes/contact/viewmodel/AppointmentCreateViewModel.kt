/*
 * Bundles the branch options with the date picker bounds needed to start creating an appointment.
 */
package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentCreateViewModel(
    val branchViewModel: List<AppointmentCreateBranchViewModel>,
    val datePickerInitializerViewModel: AppointmentCreateDatePickerInitializerViewModel
)
