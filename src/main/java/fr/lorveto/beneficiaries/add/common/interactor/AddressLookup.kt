/*
 * Resolves an address string into a validation input for adding beneficiaries.
 */
package fr.lorveto.beneficiaries.add.common.interactor

import fr.lorveto.beneficiaries.add.common.domain.ValidationInput

interface AddressLookup {

    fun findByAddress(address: String): ValidationInput
}
