package net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure

/**
 * View of the appointment subject step.
 */
interface SubjectView {

    /**
     * Displays an error when the reasons cannot be loaded.
     */
    fun showLoadError()

    /**
     * The labels are in the same order as the reasons returned by the interactor.
     */
    fun showReasons(availableReasons: List<String>, commentHint: String, iconDrawableId: Int)

    fun showSelectedReason(availableReasons: List<String>, selectedReason: String, comment: String?, commentHint: String,
                           iconDrawableId: Int)

    fun goToSummary()
}
