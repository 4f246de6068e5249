/*
 * Only holds the AttachmentView it is given; it has no behavior.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentView

class UploadAttachmentController(val view: AttachmentView)
