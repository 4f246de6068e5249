/*
 * Declares the contract for filling an AttachmentPreviewActivity's dependencies.
 */
package net.norvemex.mescomptes.demat.edoc.attachmentpreview

interface AttachmentPreviewInjector2 {
    fun injectInto(activity: AttachmentPreviewActivity)
}
