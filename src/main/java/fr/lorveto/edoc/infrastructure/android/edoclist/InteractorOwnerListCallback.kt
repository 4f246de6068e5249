/*
 * Bridges owner display callbacks to the interactor, converting display models into domain owners
 * first. A collect id triggers a document group fetch, while a plain owner list is only forwarded.
 */
package fr.lorveto.edoc.infrastructure.android.edoclist

import fr.lorveto.edoc.infrastructure.android.OwnerDisplayModel
import fr.lorveto.edoc.interactor.edoclist.EdocListInteractor

class InteractorOwnerListCallback(
    private val interactor: EdocListInteractor,
) : OwnerListCallback {
	override fun showCollectOwners(idCollect: String, ownerDisplayModel: List<OwnerDisplayModel>) {
		interactor.fetchDocumentGroup(idCollect, ownerDisplayModel.toDomainList())
	}
	
	override fun showOwners(ownerDisplayModel: List<OwnerDisplayModel>) {
		interactor.showOwners(ownerDisplayModel.toDomainList())
	}
}
