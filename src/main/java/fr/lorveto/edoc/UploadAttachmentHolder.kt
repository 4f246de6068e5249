/*
 * Holds a single UploadAttachmentView and exposes it as a read-only property.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentView

class UploadAttachmentHolder(val view: UploadAttachmentView)
