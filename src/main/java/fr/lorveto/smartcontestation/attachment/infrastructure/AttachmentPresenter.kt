/*
 * Turns domain attachments, reason codes and requirements into strings and AttachmentViewModel
 * objects, then pushes them to AttachmentView. Reason codes resolve in two ways. Attachment
 * screens use ReasonCodeMapper.reasonLabelResId, while the requirement screens go through
 * getReasonText, which uses reasonTextResId. Either lookup falls back to an empty string when no
 * resource id exists. Requirements become display text through AttachmentRequirementMapper. Error
 * messages come from string resources and are wrapped in ErrorDisplayModel.
 */
package fr.lorveto.smartcontestation.attachment.infrastructure

import android.content.res.Resources
import fr.lorveto.edoc.StringIds
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.attachment.domain.SmartContestationAttachment
import fr.lorveto.smartcontestation.common.domain.Requirement
import fr.lorveto.smartcontestation.common.infrastructure.ReasonCodeMapper
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.AttachmentRequirementMapper

class AttachmentPresenter(private val view: AttachmentView, private val resources: Resources, private val mapper: AttachmentRequirementMapper) {

    fun presentAddedAttachment(reasonCode: String, attachment: SmartContestationAttachment) {
        // A code with no label resource gives an empty label. The view model's name is this reason
        // label, not the file name.
        val reason = ReasonCodeMapper.reasonLabelResId(reasonCode)?.let { resources.getString(it) } ?: ""
        view.showAddedAttachment(AttachmentViewModel(reason, attachment.idAttachment, attachment.file))
    }

    fun presentRequirement(reasonCode: String, attachmentRequirement: Requirement) {
        val reason = getReasonText(reasonCode)
        view.showRequirement(reason, mapper.map(attachmentRequirement))
    }

    fun presentRemovedAttachment(attachment: SmartContestationAttachment) {
        // Here the view model's name is the file's own name, unlike added or listed attachments,
        // which carry the reason label.
        view.showRemovedAttachment(AttachmentViewModel(attachment.file.name, attachment.idAttachment, attachment.file))
    }

    fun presentUploadError(filename: String) {
        // The file name fills the format argument of the size error string.
        view.showError(ErrorDisplayModel(resources.getString(StringIds.file_size_error_content, filename)))
    }

    fun presentFileTypeError() {
        view.showError(ErrorDisplayModel(resources.getString(StringIds.file_type_error_content)))
    }

    fun presentMaxFilesError() {
        view.showError(ErrorDisplayModel(resources.getString(fr.lorveto.smartcontestation.R.string.smart_contestation_maximum_file_uploaded)))
    }

    fun presentAttachments(reasonCode:String, attachments: List<SmartContestationAttachment>) {
        val reason = ReasonCodeMapper.reasonLabelResId(reasonCode)?.let { resources.getString(it) } ?: ""
        // The label is looked up once and shared by every attachment; an empty list reaches the
        // view as an empty list.
        view.showAttachments(attachments.map { AttachmentViewModel(reason, it.idAttachment, it.file) })
    }

    fun presentRequirementAlert(reasonCode: String, attachmentRequirement: Requirement) {
        val reason = getReasonText(reasonCode)
        view.showRequirementAlert(reason, mapper.map(attachmentRequirement))
    }

    fun setLoading(loading: Boolean) {
        view.setLoading(loading)
    }

    fun presentGenericError() {
        view.showGenericError()
    }

    /**
     * Shared by both requirement methods; returns an empty string when the code has no text
     * resource.
     */
    fun getReasonText(reasonCode: String): String {
        return ReasonCodeMapper.reasonTextResId(reasonCode)?.let { resources.getString(it) } ?: ""
    }

}
