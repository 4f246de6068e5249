/*
 * Maps the interactor's authentication outcome to KeyPassView: the strong authentication view or
 * the authentication means view.
 */
package fr.lorveto.beneficiaries.keypass.infrastructure

class KeyPassPresenter(
        private val view: KeyPassView){

    fun presentStrongAuthentication(){
        view.showStrongAuthentication()
    }

    fun presentAuthenticationMeans(){
        view.showAuthenticationMeans()
    }
}
