/*
 * Immutable record pairing an attachment id with its file, name and type.
 */
package fr.lorveto.smartcontestation.attachment.domain

import java.io.File

data class SmartContestationAttachment(
        val idAttachment:String,
        val file: File,
        val fileName: String,
        val fileType: String)
