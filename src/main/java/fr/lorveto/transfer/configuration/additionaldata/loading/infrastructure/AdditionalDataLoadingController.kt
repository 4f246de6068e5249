/*
 * Passes UI actions for loading additional data and for picking a dropdown item straight to the
 * interactor, with no logic of its own.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure

import fr.lorveto.transfer.configuration.additionaldata.loading.interactor.AdditionalDataLoadingInteractor

class AdditionalDataLoadingController(private val interactor: AdditionalDataLoadingInteractor){
    fun loadAdditionalData(){
         interactor.loadAdditionalData()
    }

    fun selectDropdownItem(){
         interactor.selectDropdownItem()
    }

}
