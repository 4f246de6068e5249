/*
 * Pairs a content type string with a java.io.File that holds the content.
 */
package fr.lorveto.core.entity.file

import java.io.File

data class FileReference(
    val contentType: String,
    val file: File
)
