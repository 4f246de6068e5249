/*
 * Turns the groups interactor's outcome into display models and pushes them to an Android view,
 * reading all text from Resources. A success flows through toOwnerCards, which builds a title,
 * per-family status rows, a button label and owner models for each group; a failure is converted
 * by the ErrorPresenter. Family status text and icon come from two parallel decision chains over
 * the same attachment statuses and pending flag. The class keeps no state beyond its three
 * constructor dependencies.
 */
package fr.lorveto.edoc.infrastructure.android

import android.content.res.Resources
import androidx.annotation.DrawableRes
import fr.lorveto.edoc.R
import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.domain.AttachmentStatus
import fr.lorveto.edoc.domain.DocumentFamily
import fr.lorveto.edoc.domain.DocumentGroup
import fr.lorveto.edoc.domain.DocumentType
import fr.lorveto.edoc.domain.DocumentType.MultiType
import fr.lorveto.edoc.domain.DocumentType.SingleType
import fr.lorveto.edoc.domain.Owner
import fr.lorveto.edoc.domain.Requirement
import fr.lorveto.edoc.interactor.edoc.EdocGroupsInteractor.EdocGroupsResult
import fr.lorveto.edoc.interactor.edoc.EdocGroupsInteractor.EdocGroupsResult.Failure
import fr.lorveto.edoc.interactor.edoc.EdocGroupsInteractor.EdocGroupsResult.Success
import fr.lorveto.edoc.interactor.edoc.EdocView as EdocGroupsOutput
import fr.lorveto.shared.error.ErrorPresenter

class EdocPresenter(
    private val view: EdocView,
    private val errorPresenter: ErrorPresenter,
    private val resources: Resources
) : EdocGroupsOutput {

    /**
     * Zero groups also go to showOwnerCards, as an empty list; only exactly one group uses the
     * single-card view.
     */
    override fun showResult(response: EdocGroupsResult) {
        when (response) {
            is Success -> {
                val owners = toOwnerCards(response.documentGroups)
                if (owners.size == 1) {
                    view.showOwnerCard(owners.first())
                } else {
                    view.showOwnerCards(owners)
                }
            }
            is Failure -> view.showError(errorPresenter.toDisplayModel(response.exception))
        }
    }

    fun getOwnersTitle(owners: List<Owner>): String {
        // Only a single owner gets a personalised header; zero or several owners share the
        // joint-documents title.
        return if (owners.size == 1)
            resources.getString(R.string.masterView_header_owner, owners.first().firstName, owners.first().lastName)
        else
            resources.getString(R.string.title_join_documents)
    }

    /**
     * Each family's attachments are flattened across single types and every subtype of multi
     * types, with a null attachment list counted as none.
     */
    fun buildDocumentFamilies(documentFamilies: List<DocumentFamily>): List<DocumentFamilyDisplayModel> =
        documentFamilies.map { documentFamily ->
            val attachments = documentFamily.documentTypes.flatMap { documentType ->
                when (documentType) {
                    is SingleType -> documentType.attachments ?: emptyList()
                    is MultiType -> documentType.subTypes.flatMap { it.attachments ?: emptyList() }
                }
            }
            val allStatus = attachments.map { it.status.attachmentStatus }

            // Pending only when there is at least one flag and every attachment is pending
            val isPending = documentFamily.documentTypes.flatMap { type ->
                when (type) {
                    is SingleType -> type.attachments?.map { it.isPending } ?: listOf(false)
                    is MultiType -> type.subTypes.flatMap { subType ->
                        subType.attachments?.map { it.isPending } ?: listOf(false)
                    }
                }
            }.let { pendingFlags -> pendingFlags.isNotEmpty() && pendingFlags.all { it } }

            // Text and icon are chosen from the same statuses and pending flag, so the two
            // decision chains should stay in step.
            DocumentFamilyDisplayModel(
                name = documentFamily.label,
                typeOfTransmission = getStatusText(documentFamily, allStatus, isPending),
                picto = getStatusColor(documentFamily, allStatus, isPending)
            )
        }

    /**
     * One display model per group, in input order.
     */
    fun toOwnerCards(documentGroups: List<DocumentGroup>) = documentGroups.map {
        DocumentGroupDisplayModel(
            getOwnersTitle(it.owners),
            buildDocumentFamilies(it.families),
            getButtonLabel(it),
            it.owners.toDisplayModels()
        )
    }

    fun List<Owner>.toDisplayModels() =
        map { OwnerDisplayModel(it.id, it.firstName, it.lastName) }

    /**
     * Same flattening as in buildDocumentFamilies, but across every family of the group.
     */
    fun collectAttachments(documentGroup: DocumentGroup): List<Attachment> = documentGroup.families.flatMap { document ->
        document.documentTypes.flatMap { documentType ->
            when (documentType) {
                is SingleType -> documentType.attachments ?: emptyList()
                is MultiType -> documentType.subTypes.flatMap { it.attachments ?: emptyList() }
            }
        }
    }

    @DrawableRes
    fun getIconResId(documentTypes: List<DocumentType>): Int = when {
        anyEnabled(documentTypes) -> R.drawable.ic_status_todo
        else -> R.drawable.ic_masterview_status_exempted
    }

    fun getButtonLabel(documentGroup: DocumentGroup): String {
        // Checked in order: consult when the group has attachments and none is TO_SEND, continue
        // when at least one is TO_SEND, start when the group has no attachments at all.
        val label = when {
            documentGroup.allDocumentsToSend() -> resources.getString(R.string.button_consult)
            documentGroup.hasDocumentsToSend() -> resources.getString(R.string.button_continue)
            else -> resources.getString(R.string.button_start)
        }

        return label
    }

    /**
     * The when has no else and must be exhaustive over Requirement, so adding a Requirement value
     * stops this compiling until a label is mapped.
     */
    fun getFamilyStatusLabel(documentFamily: DocumentFamily): String = when (documentFamily.category) {
        Requirement.MANDATORY -> R.string.mandatory_document
        Requirement.OPTIONAL -> R.string.optional_document
        Requirement.DISPENSED -> R.string.dispensed_document
        Requirement.NOT_ASKED -> R.string.not_asked_document
    }.let { resources.getString(it) }

    fun getStatusColor(
        documentFamily: DocumentFamily,
        attachmentStatusList: List<AttachmentStatus>,
        isPending: Boolean
    ): Int = when {
        documentFamily.category == Requirement.DISPENSED -> R.drawable.ic_status_exempted
        isPending && !attachmentStatusList.contains(AttachmentStatus.REFUSED) -> R.drawable.ic_status_action_required
        attachmentStatusList.contains(AttachmentStatus.REFUSED) -> R.drawable.ic_status_action_required
        attachmentStatusList.contains(AttachmentStatus.TO_SEND) -> R.drawable.ic_status_todo
        attachmentStatusList.contains(AttachmentStatus.PROCESSING) -> R.drawable.ic_status_in_progress
        AttachmentStatus.ALREADY_OWNED in attachmentStatusList && AttachmentStatus.VALIDATED in attachmentStatusList -> R.drawable.ic_status_in_progress
        AttachmentStatus.VALIDATED in attachmentStatusList -> R.drawable.ic_status_till_expired
        AttachmentStatus.ALREADY_OWNED in attachmentStatusList -> R.drawable.ic_status_fulfilled
        else -> getIconResId(documentFamily.documentTypes)
    }

    fun getStatusText(
        documentFamily: DocumentFamily,
        attachmentStatusList: List<AttachmentStatus>,
        isPending: Boolean
    ): String {
        // Mirrors getStatusColor branch for branch; refused outranks pending here too, so a
        // pending family with one refused attachment shows the not-valid text.
        return when {
            documentFamily.category == Requirement.DISPENSED -> resources.getString(R.string.dispensed_document)
            isPending && !attachmentStatusList.contains(AttachmentStatus.REFUSED) -> resources.getString(R.string.masterView_familyStatus_toUpload)
            attachmentStatusList.contains(AttachmentStatus.REFUSED) -> resources.getString(R.string.masterView_familyStatus_notValid)
            attachmentStatusList.contains(AttachmentStatus.TO_SEND) -> resources.getString(R.string.document_agency)
            attachmentStatusList.contains(AttachmentStatus.PROCESSING) -> resources.getString(R.string.masterView_familyStatus_processing)
            AttachmentStatus.ALREADY_OWNED in attachmentStatusList && AttachmentStatus.VALIDATED in attachmentStatusList -> resources.getString(R.string.masterView_familyStatus_processing)
            AttachmentStatus.VALIDATED in attachmentStatusList -> resources.getString(R.string.masterView_familyStatus_till_expired)
            AttachmentStatus.ALREADY_OWNED in attachmentStatusList -> resources.getString(R.string.masterView_familyStatus_delivered)
            // An empty list falls back to the requirement label, while statuses outside those
            // listed above show the agency text.
            attachmentStatusList.isEmpty() -> getFamilyStatusLabel(documentFamily)
            else -> resources.getString(R.string.document_agency)
        }
    }

    /**
     * True when any attachment in the group is TO_SEND.
     */
    fun DocumentGroup.hasDocumentsToSend(): Boolean =
        collectAttachments(this).let { attachmentStatusList ->
            attachmentStatusList.isNotEmpty() && attachmentStatusList.any { it.status.attachmentStatus == AttachmentStatus.TO_SEND }
        }

    /**
     * True only for a group that has attachments and none of them TO_SEND.
     */
    fun DocumentGroup.allDocumentsToSend(): Boolean =
        collectAttachments(this).let { attachmentStatusList ->
            attachmentStatusList.isNotEmpty() && attachmentStatusList.all { it.status.attachmentStatus != AttachmentStatus.TO_SEND }
        }

    override fun showLoading(isLoading: Boolean) {
        // Only the start of loading sets the title; false is ignored and nothing is cleared.
        if (isLoading) {
            view.showTitle(resources.getString(R.string.edoc_title_update_proof_kyc))
        }
    }

    companion object
}
