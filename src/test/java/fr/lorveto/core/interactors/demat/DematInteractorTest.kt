/*
 * Checks which document product types DematInteractor keeps for each value of the flag passed to
 * filterDocumentTypes. Only DematSearchCriteria is real; every other dependency is passed through
 * untouched.
 */
package fr.lorveto.core.interactors.demat

import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.interactors.demat.DematSearchCriteria.ProductType
import fr.lorveto.core.repository.document.DocumentGroupRepository
import fr.lorveto.core.repository.document.DocumentRepository
import fr.lorveto.core.repository.document.DocumentStatusRepository
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

class DematInteractorTest {

    private val interactor = DematInteractor(
        untouched(AccountsInteractor::class.java), DematSearchCriteria(), untouched(DocumentPdfInteractor::class.java),
        untouched(DocumentStatusRepository::class.java), untouched(DocumentGroupRepository::class.java),
        untouched(DocumentRepository::class.java),
    )

    @Test
    fun `retail customers are offered no private banking document category`() {
        // Subtracting a set from values() keeps declaration order, so the three missing types are
        // listed as the enum declares them; with true, every type is kept in that same order.
        assertEquals(
            listOf(ProductType.MEETING_DELEGATE, ProductType.MEETING_ADVISE, ProductType.INSURANCE),
            ProductType.values().toList() - interactor.filterDocumentTypes(false).toSet(),
        )
        assertEquals(ProductType.values().toList(), interactor.filterDocumentTypes(true))
    }
}
