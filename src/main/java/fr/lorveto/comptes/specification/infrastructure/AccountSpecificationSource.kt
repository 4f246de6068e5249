/*
 * Declares loading of an account's specifications by id, in the same key-to-nullable-field map
 * that AccountSpecification holds, throwing BnpNetworkException on network failure.
 */
package fr.lorveto.comptes.specification.infrastructure

import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.repository.SpecificationField
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AccountSpecificationSource {

    @Throws(BnpNetworkException::class)
    fun loadSpecifications(accountId: String): Map<SpecificationKey, SpecificationField<*>?>

}
