/*
 * Loads a product card for the dynamic URL and maps its documents' title and PDF URL into domain
 * documents.
 */
package fr.lorveto.livreta.rappelconditions.interactor

import fr.lorveto.hubproduct.card.repository.CardResult
import fr.lorveto.hubproduct.card.repository.ProductCardRepository
import fr.lorveto.livreta.rappelconditions.domain.ComplementaryDocument

class ProductCardComplementaryDocumentInteractor(private val productCardRepository: ProductCardRepository) :
    ComplementaryDocumentInteractor {
    override fun findDocuments(dynamicUrl: String?): List<ComplementaryDocument>? {
        // A null URL skips the repository entirely; an empty card or a card without a documents
        // section also yields null.
        return if (dynamicUrl == null) null
        else when (val cardResult = productCardRepository.loadCard(dynamicUrl)) {
            CardResult.Empty -> null
            is CardResult.Success -> cardResult.response.complementaryDocuments?.documents?.map { document ->
                ComplementaryDocument(document.title, document.pdfUrl)
            }
        }
    }
}
