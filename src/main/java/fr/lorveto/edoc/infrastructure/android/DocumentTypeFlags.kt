/*
 * Reports whether any document type allows digital sending, flattening each single type's flag and
 * every subtype flag of a multi type into one list before checking it.
 */
package fr.lorveto.edoc.infrastructure.android

import fr.lorveto.edoc.domain.DocumentType

fun anyEnabled(documentTypes: List<DocumentType>): Boolean {
    val flatFlags = mutableListOf<Boolean>()
    documentTypes.forEach { documentType ->
        when (documentType) {
            is DocumentType.SingleType -> flatFlags.add(documentType.isDigitalAllowed)
            is DocumentType.MultiType -> {
                documentType.subTypes.forEach { documentSubType ->
                    flatFlags.add(documentSubType.isDigitalAllowed)
                }
            }
        }
    }
    // An empty input list, or multi types with no subtypes, leaves the list empty, so the result
    // is false.
    return flatFlags.any { it }
}
