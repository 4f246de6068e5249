/*
 * Contract for looking up complementary documents by dynamic URL; null means unavailable.
 */
package fr.lorveto.livreta.rappelconditions.interactor

import fr.lorveto.livreta.rappelconditions.domain.ComplementaryDocument

interface ComplementaryDocumentInteractor {
    fun findDocuments(dynamicUrl: String?): List<ComplementaryDocument>?
}
