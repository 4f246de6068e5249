/*
 * Pairs an account with its specification fields by key, where a key may map to null.
 */
package fr.lorveto.comptes.specification.entity

import fr.lorveto.comptes.entity.home.AccountWithFamily
import fr.lorveto.comptes.specification.repository.SpecificationField

data class AccountSpecification(
        val accountInfo: AccountWithFamily,
        val specifications: Map<SpecificationKey, SpecificationField<*>?>
)
