/*
 * Held in Document.defaultAttributes; only ibanCrypted and anonymousAccountNumber may be null.
 */
package fr.lorveto.core.entity.document

data class DocumentDefault(
    val documentFamily: String,
    val documentType: String,
    val accountType: String,
    val ibanCrypted: String?,
    val anonymousAccountNumber: String?
)
