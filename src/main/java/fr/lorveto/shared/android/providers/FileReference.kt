/*
 * Pairs a file with the MIME type used when opening it.
 */
package fr.lorveto.shared.android.providers

import java.io.File

data class FileReference(val contentType: String, val file: File)
