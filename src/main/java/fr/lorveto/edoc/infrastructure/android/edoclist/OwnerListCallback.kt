/*
 * Callback contract for owner lists, delivered either with the collect id they belong to or
 * without it.
 */
package fr.lorveto.edoc.infrastructure.android.edoclist

import fr.lorveto.edoc.infrastructure.android.OwnerDisplayModel

interface OwnerListCallback {
	fun showCollectOwners(idCollect: String, ownerDisplayModel: List<OwnerDisplayModel>)
	fun showOwners(ownerDisplayModel: List<OwnerDisplayModel>)
}
