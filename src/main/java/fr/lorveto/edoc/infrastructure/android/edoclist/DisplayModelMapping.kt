/*
 * Converts owner display models into domain Owner values in the same order, copying id, first name
 * and last name field by field.
 */
package fr.lorveto.edoc.infrastructure.android.edoclist

import fr.lorveto.edoc.domain.Owner
import fr.lorveto.edoc.infrastructure.android.OwnerDisplayModel

private fun List<OwnerDisplayModel>.toDomainOwners(): List<Owner> {
	return map { ownerDisplayModel ->
		Owner(ownerDisplayModel.id, ownerDisplayModel.firstName, ownerDisplayModel.lastName)
	}
}

fun List<OwnerDisplayModel>.toDomainList(): List<Owner> {
	return this.toDomainOwners()
}
