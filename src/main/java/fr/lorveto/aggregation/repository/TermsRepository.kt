/*
 * AccountRepository extended with a single acceptTerms call.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.repository.AccountRepository

interface TermsRepository : AccountRepository {
    fun acceptTerms()
}
