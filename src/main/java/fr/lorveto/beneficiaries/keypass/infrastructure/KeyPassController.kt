/*
 * Entry point from the key pass screen that starts the interactor's strong authentication check.
 */
package fr.lorveto.beneficiaries.keypass.infrastructure

import fr.lorveto.beneficiaries.keypass.interactor.KeyPassInteractor

class KeyPassController(
    private val interactor: KeyPassInteractor
){
    fun startAuthenticationCheck(){
        interactor.checkStrongAuthentication()
    }

}
