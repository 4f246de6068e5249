/*
 * Entry point that runs the start-process use case by calling StartProcessInteractor.execute.
 */
package fr.lorveto.smartcontestation.configuration.startprocess.infrastructure

import fr.lorveto.smartcontestation.configuration.startprocess.interactor.StartProcessInteractor

class StartProcessTrigger(
        private val interactor : StartProcessInteractor){
    fun execute(){
        interactor.execute()
    }
}
