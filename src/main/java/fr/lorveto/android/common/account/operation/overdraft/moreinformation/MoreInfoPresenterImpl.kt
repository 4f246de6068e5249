/*
 * Its load only triggers the interactor, and this class holds no view, so it never shows results
 * itself.
 */
package fr.lorveto.android.common.account.operation.overdraft.moreinformation

import fr.lorveto.comptes.overdraft.interactors.moreinformation.MoreInformationInteractor

class MoreInfoPresenterImpl(private val interactor: MoreInformationInteractor) :
    MoreInfoPresenter {

    override fun load() {
        interactor.execute()
    }

}
