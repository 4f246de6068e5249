/*
 * Carries a content type with the file content held as a String in hexString rather than as bytes.
 */
package fr.lorveto.core.entity.file

data class RawFile(
    val contentType: String,
    val hexString: String
)
