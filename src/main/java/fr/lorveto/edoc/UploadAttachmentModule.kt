/*
 * Holds the upload screen and returns Android's shared MimeTypeMap instance on every call.
 */
package fr.lorveto.edoc

import android.webkit.MimeTypeMap
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentScreen

class UploadAttachmentModule(val view: UploadAttachmentScreen) {

    fun getMimeTypeMap() = MimeTypeMap.getSingleton()

}
