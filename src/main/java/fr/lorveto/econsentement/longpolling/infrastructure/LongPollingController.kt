package fr.lorveto.econsentement.longpolling.infrastructure

import fr.lorveto.econsentement.longpolling.interactor.LongPollingInteractor

/**
 * Handles and specifies what a long polling controller implementation should be able to do.
 *
 * @property interactor LongPollingInteractor
 */
class LongPollingController (private val interactor:LongPollingInteractor){

    /**
     * Starting the polling is just a contract check for the given id; results reach the view
     * through the presenter.
     */
    fun startPolling(contractId:String){
        interactor.checkContract(contractId)
    }
}
