/*
 * Display callbacks driven by AttachmentPresenter: loading state, requirement messages shown
 * plainly or as an alert, errors, and attachment lists, additions and removals, all received as
 * prepared strings or view models.
 */
package fr.lorveto.smartcontestation.attachment.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface AttachmentView {

    fun setLoading(loading: Boolean)

    fun showRequirementAlert(reason: String, requirement: String)

    fun showRequirement(reason: String, requirement: String)

    fun showError(error: ErrorDisplayModel)

    fun showAttachments(attachments: List<AttachmentViewModel>)

    fun showGenericError()

    fun showRemovedAttachment(attachment: AttachmentViewModel)

    fun showAddedAttachment(attachment: AttachmentViewModel)
}
