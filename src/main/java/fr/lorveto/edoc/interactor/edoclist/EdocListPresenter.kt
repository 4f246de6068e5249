/*
 * Receives EdocListInteractor's list results, the extra single-owner result, and owner lists for
 * display.
 */
package fr.lorveto.edoc.interactor.edoclist

import fr.lorveto.edoc.domain.Owner

interface EdocListPresenter {
    fun showResult(listResult: EdocListInteractor.ListResult)
    fun showSingleOwnerResult(listResult: EdocListInteractor.ListResult)
    fun showOwners(owners: List<Owner>)
}
