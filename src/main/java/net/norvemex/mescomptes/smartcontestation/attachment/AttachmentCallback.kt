/*
 * Receives an upload-attachment fragment instance for the implementer to handle.
 */
package net.norvemex.mescomptes.smartcontestation.attachment

interface AttachmentCallback {

    fun onAttachment(attachment: SmartContestationUploadAttachmentFragment)
}
