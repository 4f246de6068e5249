/*
 * Chooses the key pass outcome by asking AuthenticationMeansCheckRepository whether a device or
 * key pass is activated. It then tells the presenter which view to show.
 */
package fr.lorveto.beneficiaries.keypass.interactor

import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassPresenter

class KeyPassInteractor(
        private val authenticationMeansCheckRepository: AuthenticationMeansCheckRepository,
        private val presenter : KeyPassPresenter)
{
    fun checkStrongAuthentication(){
        if(authenticationMeansCheckRepository.isDeviceOrKeypassActivated()){
            presenter.presentStrongAuthentication()
        }else{
            presenter.presentAuthenticationMeans()
        }
    }
}
