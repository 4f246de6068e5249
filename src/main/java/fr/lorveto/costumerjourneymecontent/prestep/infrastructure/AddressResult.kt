/*
 * Carries either a fetched Address2 or a failure with no detail.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.costumerjourneymecontent.prestep.domain.Address2

sealed class AddressResult {
    data class Success(val address: Address2) : AddressResult()
    object Failure : AddressResult()
}
