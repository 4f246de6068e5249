/*
 * Display data for one attachment. Its name holds either a reason label or a file name, depending
 * on the presenter call.
 */
package fr.lorveto.smartcontestation.attachment.infrastructure

import java.io.File

data class AttachmentViewModel (
    val name:String,
    val idAttachment:String,
    val file: File
)
