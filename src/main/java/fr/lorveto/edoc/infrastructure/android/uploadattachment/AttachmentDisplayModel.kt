package fr.lorveto.edoc.infrastructure.android.uploadattachment

/**
 * Display model for a single attachment row.
 */
data class AttachmentDisplayModel(
    val id: String,
    val label: String,
    val status: String,
    val colorStatus: Int,
    val acquisitionDate: String,
    val showAcquisitionDate: Boolean,
    val showRejectionReasonButton: Boolean,
    val showReplaceFileButton: Boolean,
    val showDeleteFileButton: Boolean,
    val rejectionText: String?
)
