/*
 * Result of loading the catalog: Success carries the converted loans, and Failure is a single
 * object with no detail.
 */
package fr.lorveto.personalloan.catalog.repository

import fr.lorveto.personalloan.catalog.domain.PersonalLoan

sealed class PersonalLoanGetCatalogResponse {

    data class Success(val personalLoans: List<PersonalLoan>) : PersonalLoanGetCatalogResponse()

    object Failure : PersonalLoanGetCatalogResponse()
}
