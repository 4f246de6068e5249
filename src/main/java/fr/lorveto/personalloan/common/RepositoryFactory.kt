/*
 * Creates a new, empty LoanState each time createRepository is called.
 */
package fr.lorveto.personalloan.common

import fr.lorveto.personalloan.common.infrastructure.LoanState

class RepositoryFactory {

   fun createRepository() = LoanState()

}
