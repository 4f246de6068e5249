package fr.lorveto.personalloan.catalog.interactor

import fr.lorveto.personalloan.catalog.domain.PersonalLoan
import fr.lorveto.personalloan.catalog.repository.CatalogRepository
import fr.lorveto.personalloan.catalog.repository.PersonalLoanGetCatalogResponse
import fr.lorveto.personalloan.common.infrastructure.LoanState

/**
 * A class that serves the purpose of loading and structuring data.
 *
 * A simple one for it has only one source: the [CatalogRepository]
 */
class CatalogLoader(private val repository: CatalogRepository, private val inMemory: LoanState) {

    /**
     * Loads the catalog and saves it to the [LoanState].
     *
     * @return the loaded catalog or null.
     */
    fun fetchCatalog(): List<PersonalLoan>? =
        when (val result = repository.loadCatalog()) {
            is PersonalLoanGetCatalogResponse.Success -> {
                // The catalog is stored in the LoanState before it is returned, so later screens
                // can read it without fetching again. A failure leaves the stored loans as they
                // were.
                inMemory.personalLoans = result.personalLoans
                result.personalLoans
            }
            is PersonalLoanGetCatalogResponse.Failure -> null
        }
}
